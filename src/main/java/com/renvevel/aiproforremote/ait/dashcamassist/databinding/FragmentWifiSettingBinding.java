/*
 * Binds the Wi-Fi settings form of the fragment_wifi_setting layout, whose root is a
 * RelativeLayout. The form has SSID and password EditText fields with their labels, a confirm
 * Button and the app's own AppToolBar. inflate creates the tree from the layout and passes the
 * root to bind. bind requires all eight children and builds the instance only when every one was
 * found. The first missing child raises a NullPointerException naming its resource.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentWifiSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout actDevicesettingRlDevicename;

    @NonNull
    public final EditText etWifiPassword;

    @NonNull
    public final EditText etWifiSsid;

    @NonNull
    public final RelativeLayout rlDevicepassword;

    /**
     * Typed as AppToolBar from the app's wigdet package, so the view with ID toolbar must be that
     * class or one of its subclasses for this field to hold it.
     */
    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final TextView tvWifiPassword;

    @NonNull
    public final TextView tvWifiSsid;

    @NonNull
    public final Button wifisettingBtnConfirm;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentWifiSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actDevicesettingRlDevicename, @NonNull EditText etWifiPassword,
            @NonNull EditText etWifiSsid, @NonNull RelativeLayout rlDevicepassword,
            @NonNull AppToolBar toolbar, @NonNull TextView tvWifiPassword,
            @NonNull TextView tvWifiSsid, @NonNull Button wifisettingBtnConfirm) {
        this.rootView = rootView;
        this.actDevicesettingRlDevicename = actDevicesettingRlDevicename;
        this.etWifiPassword = etWifiPassword;
        this.etWifiSsid = etWifiSsid;
        this.rlDevicepassword = rlDevicepassword;
        this.toolbar = toolbar;
        this.tvWifiPassword = tvWifiPassword;
        this.tvWifiSsid = tvWifiSsid;
        this.wifisettingBtnConfirm = wifisettingBtnConfirm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; addView below does it, which keeps the returned
        // view the inflated root instead of the parent.
        View root = inflater.inflate(R.layout.fragment_wifi_setting, parent, false);
        // A true flag needs a non-null parent, since addView is called on it with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in declaration order, and id is reassigned before each one. When one returns
        // null, the break leaves id on that view's ID for the message below.
        missingId: {
            // This ID keeps its act_devicesetting prefix; the field name is derived from it as
            // actDevicesettingRlDevicename, so renaming it in the layout also renames the field.
            id = R.id.act_devicesetting_rl_devicename;
            RelativeLayout actDevicesettingRlDevicename = ViewBindings.findChildViewById(rootView, id);
            if (actDevicesettingRlDevicename == null) {
                break missingId;
            }

            id = R.id.et_wifi_password;
            EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = R.id.et_wifi_ssid;
            EditText etWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (etWifiSsid == null) {
                break missingId;
            }

            id = R.id.rl_devicepassword;
            RelativeLayout rlDevicepassword = ViewBindings.findChildViewById(rootView, id);
            if (rlDevicepassword == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_wifi_password;
            TextView tvWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiPassword == null) {
                break missingId;
            }

            id = R.id.tv_wifi_ssid;
            TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSsid == null) {
                break missingId;
            }

            id = R.id.wifisetting_btn_confirm;
            Button wifisettingBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (wifisettingBtnConfirm == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a different root type throws
            // ClassCastException even though every child was found.
            return new FragmentWifiSettingBinding((RelativeLayout) rootView,
                    actDevicesettingRlDevicename, etWifiPassword, etWifiSsid, rlDevicepassword,
                    toolbar, tvWifiPassword, tvWifiSsid, wifisettingBtnConfirm);
        }
        // For example, if the layout lacks wifisetting_btn_confirm but has all the other views,
        // all seven earlier checks pass and the message names that button's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
