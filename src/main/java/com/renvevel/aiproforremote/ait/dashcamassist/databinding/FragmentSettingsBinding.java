/*
 * Gives typed access to the views of the settings screen layout, held in final fields that are set
 * once at construction. Both inflate overloads load R.layout.fragment_settings and pass the root
 * to bind. bind looks up 49 child views by id in a fixed order and passes them to the private
 * constructor. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that id, so a built binding never holds a null field. The root
 * itself must be a LinearLayout, because bind casts it before constructing.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and is reached through getRoot, which returns it typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 16 ConstraintLayout fields. The part of each name after the cl prefix matches a label
   * TextView and a Value TextView further down; for example, clAdas goes with tvAdas and
   * tvAdasValue.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAdas;

  @NonNull
  public final ConstraintLayout clAdjustTime;

  @NonNull
  public final ConstraintLayout clFactoryReset;

  @NonNull
  public final ConstraintLayout clFirmwareUpgrade;

  @NonNull
  public final ConstraintLayout clFormat;

  @NonNull
  public final ConstraintLayout clGSensor;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ConstraintLayout clMotionDetection;

  @NonNull
  public final ConstraintLayout clParkMonitor;

  @NonNull
  public final ConstraintLayout clRecordDuration;

  @NonNull
  public final ConstraintLayout clResolution;

  @NonNull
  public final ConstraintLayout clTimeLapse;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final ConstraintLayout clWifi;

  /**
   * Typed as the app's AppToolBar widget. The view with R.id.toolbar in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppToolBar toolbar;

  /**
   * From here the 32 TextView fields run in pairs: a plain name, then the same name with a Value
   * suffix. The pairs follow the same order as the ConstraintLayout fields above.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutValue;

  @NonNull
  public final TextView tvAdas;

  @NonNull
  public final TextView tvAdasValue;

  @NonNull
  public final TextView tvAdjustTime;

  @NonNull
  public final TextView tvAdjustTimeValue;

  @NonNull
  public final TextView tvFactoryReset;

  @NonNull
  public final TextView tvFactoryResetValue;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvFirmwareUpgradeValue;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvFormatValue;

  @NonNull
  public final TextView tvGSensor;

  @NonNull
  public final TextView tvGSensorValue;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpValue;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvMicValue;

  @NonNull
  public final TextView tvMotionDetection;

  @NonNull
  public final TextView tvMotionDetectionValue;

  @NonNull
  public final TextView tvParkMonitor;

  @NonNull
  public final TextView tvParkMonitorValue;

  @NonNull
  public final TextView tvRecordDuration;

  @NonNull
  public final TextView tvRecordDurationValue;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvResolutionValue;

  @NonNull
  public final TextView tvTimeLapse;

  @NonNull
  public final TextView tvTimeLapseValue;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiValue;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Most parameters
   * share a type, so the compiler cannot catch two arguments passed in swapped positions. Adding,
   * removing or reordering a view means changing the fields, this parameter list, the assignments
   * below and the call in bind together.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clAdas,
      @NonNull ConstraintLayout clAdjustTime, @NonNull ConstraintLayout clFactoryReset,
      @NonNull ConstraintLayout clFirmwareUpgrade, @NonNull ConstraintLayout clFormat,
      @NonNull ConstraintLayout clGSensor, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clMic, @NonNull ConstraintLayout clMotionDetection,
      @NonNull ConstraintLayout clParkMonitor, @NonNull ConstraintLayout clRecordDuration,
      @NonNull ConstraintLayout clResolution, @NonNull ConstraintLayout clTimeLapse,
      @NonNull ConstraintLayout clVolume, @NonNull ConstraintLayout clWifi,
      @NonNull AppToolBar toolbar, @NonNull TextView tvAbout, @NonNull TextView tvAboutValue,
      @NonNull TextView tvAdas, @NonNull TextView tvAdasValue, @NonNull TextView tvAdjustTime,
      @NonNull TextView tvAdjustTimeValue, @NonNull TextView tvFactoryReset,
      @NonNull TextView tvFactoryResetValue, @NonNull TextView tvFirmwareUpgrade,
      @NonNull TextView tvFirmwareUpgradeValue, @NonNull TextView tvFormat,
      @NonNull TextView tvFormatValue, @NonNull TextView tvGSensor, @NonNull TextView tvGSensorValue,
      @NonNull TextView tvHelp, @NonNull TextView tvHelpValue, @NonNull TextView tvMic,
      @NonNull TextView tvMicValue, @NonNull TextView tvMotionDetection,
      @NonNull TextView tvMotionDetectionValue, @NonNull TextView tvParkMonitor,
      @NonNull TextView tvParkMonitorValue, @NonNull TextView tvRecordDuration,
      @NonNull TextView tvRecordDurationValue, @NonNull TextView tvResolution,
      @NonNull TextView tvResolutionValue, @NonNull TextView tvTimeLapse,
      @NonNull TextView tvTimeLapseValue, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeValue, @NonNull TextView tvWifi, @NonNull TextView tvWifiValue) {
    // Each view is stored once in a final field, so a binding always refers to the exact views it
    // was built with, even if the layout is later changed.
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clAdas = clAdas;
    this.clAdjustTime = clAdjustTime;
    this.clFactoryReset = clFactoryReset;
    this.clFirmwareUpgrade = clFirmwareUpgrade;
    this.clFormat = clFormat;
    this.clGSensor = clGSensor;
    this.clHelp = clHelp;
    this.clMic = clMic;
    this.clMotionDetection = clMotionDetection;
    this.clParkMonitor = clParkMonitor;
    this.clRecordDuration = clRecordDuration;
    this.clResolution = clResolution;
    this.clTimeLapse = clTimeLapse;
    this.clVolume = clVolume;
    this.clWifi = clWifi;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvAboutValue = tvAboutValue;
    this.tvAdas = tvAdas;
    this.tvAdasValue = tvAdasValue;
    this.tvAdjustTime = tvAdjustTime;
    this.tvAdjustTimeValue = tvAdjustTimeValue;
    this.tvFactoryReset = tvFactoryReset;
    this.tvFactoryResetValue = tvFactoryResetValue;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvFirmwareUpgradeValue = tvFirmwareUpgradeValue;
    this.tvFormat = tvFormat;
    this.tvFormatValue = tvFormatValue;
    this.tvGSensor = tvGSensor;
    this.tvGSensorValue = tvGSensorValue;
    this.tvHelp = tvHelp;
    this.tvHelpValue = tvHelpValue;
    this.tvMic = tvMic;
    this.tvMicValue = tvMicValue;
    this.tvMotionDetection = tvMotionDetection;
    this.tvMotionDetectionValue = tvMotionDetectionValue;
    this.tvParkMonitor = tvParkMonitor;
    this.tvParkMonitorValue = tvParkMonitorValue;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRecordDurationValue = tvRecordDurationValue;
    this.tvResolution = tvResolution;
    this.tvResolutionValue = tvResolutionValue;
    this.tvTimeLapse = tvTimeLapse;
    this.tvTimeLapseValue = tvTimeLapseValue;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
    this.tvWifi = tvWifi;
    this.tvWifiValue = tvWifiValue;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has nothing to build
   * layout parameters from, so the root's layout attributes from the XML are not applied until
   * something adds it to a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent. The parent is still passed so that the root gets layout parameters
    // generated by it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws a
    // NullPointerException here, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing, the exception leaves the root
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. findChildViewById searches
   * below the given root for each id. Lookups run through the containers first, then the toolbar,
   * then the text views.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed check breaks out of it, skipping the return and landing on the
    // exception code after the block while id still holds the failing id. For example, if cl_about
    // is found but cl_adas is not, id equals R.id.cl_adas when the break runs, and the message
    // names cl_adas.
    missingId: {
      // Lookups stop at the first failure, so this order decides which id is reported when several
      // views are missing at once.
      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_adas;
      ConstraintLayout clAdas = ViewBindings.findChildViewById(rootView, id);
      if (clAdas == null) {
        break missingId;
      }

      id = R.id.cl_adjust_time;
      ConstraintLayout clAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (clAdjustTime == null) {
        break missingId;
      }

      id = R.id.cl_factory_reset;
      ConstraintLayout clFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (clFactoryReset == null) {
        break missingId;
      }

      id = R.id.cl_firmware_upgrade;
      ConstraintLayout clFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_format;
      ConstraintLayout clFormat = ViewBindings.findChildViewById(rootView, id);
      if (clFormat == null) {
        break missingId;
      }

      id = R.id.cl_g_sensor;
      ConstraintLayout clGSensor = ViewBindings.findChildViewById(rootView, id);
      if (clGSensor == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_mic;
      ConstraintLayout clMic = ViewBindings.findChildViewById(rootView, id);
      if (clMic == null) {
        break missingId;
      }

      id = R.id.cl_motion_detection;
      ConstraintLayout clMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (clMotionDetection == null) {
        break missingId;
      }

      id = R.id.cl_park_monitor;
      ConstraintLayout clParkMonitor = ViewBindings.findChildViewById(rootView, id);
      if (clParkMonitor == null) {
        break missingId;
      }

      id = R.id.cl_record_duration;
      ConstraintLayout clRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (clRecordDuration == null) {
        break missingId;
      }

      id = R.id.cl_resolution;
      ConstraintLayout clResolution = ViewBindings.findChildViewById(rootView, id);
      if (clResolution == null) {
        break missingId;
      }

      id = R.id.cl_time_lapse;
      ConstraintLayout clTimeLapse = ViewBindings.findChildViewById(rootView, id);
      if (clTimeLapse == null) {
        break missingId;
      }

      id = R.id.cl_volume;
      ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      id = R.id.cl_wifi;
      ConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
      if (clWifi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Text view lookups start here and follow the field order, with the label of each pair
      // looked up before its Value view.
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_value;
      TextView tvAboutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutValue == null) {
        break missingId;
      }

      id = R.id.tv_adas;
      TextView tvAdas = ViewBindings.findChildViewById(rootView, id);
      if (tvAdas == null) {
        break missingId;
      }

      id = R.id.tv_adas_value;
      TextView tvAdasValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasValue == null) {
        break missingId;
      }

      id = R.id.tv_adjust_time;
      TextView tvAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustTime == null) {
        break missingId;
      }

      id = R.id.tv_adjust_time_value;
      TextView tvAdjustTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_factory_reset;
      TextView tvFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryReset == null) {
        break missingId;
      }

      id = R.id.tv_factory_reset_value;
      TextView tvFactoryResetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryResetValue == null) {
        break missingId;
      }

      id = R.id.tv_firmware_upgrade;
      TextView tvFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_firmware_upgrade_value;
      TextView tvFirmwareUpgradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpgradeValue == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_format_value;
      TextView tvFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatValue == null) {
        break missingId;
      }

      id = R.id.tv_g_sensor;
      TextView tvGSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvGSensor == null) {
        break missingId;
      }

      id = R.id.tv_g_sensor_value;
      TextView tvGSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGSensorValue == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_value;
      TextView tvHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpValue == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_mic_value;
      TextView tvMicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicValue == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection;
      TextView tvMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetection == null) {
        break missingId;
      }

      id = R.id.tv_motion_detection_value;
      TextView tvMotionDetectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetectionValue == null) {
        break missingId;
      }

      id = R.id.tv_park_monitor;
      TextView tvParkMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvParkMonitor == null) {
        break missingId;
      }

      id = R.id.tv_park_monitor_value;
      TextView tvParkMonitorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkMonitorValue == null) {
        break missingId;
      }

      id = R.id.tv_record_duration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_duration_value;
      TextView tvRecordDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_resolution_value;
      TextView tvResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionValue == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse;
      TextView tvTimeLapse = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLapse == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse_value;
      TextView tvTimeLapseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLapseValue == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 49 locals are non-null.
      id = R.id.tv_wifi_value;
      TextView tvWifiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException even after every lookup has passed. The arguments must stay in the
      // constructor's parameter order.
      return new FragmentSettingsBinding((LinearLayout) rootView, clAbout, clAdas, clAdjustTime,
          clFactoryReset, clFirmwareUpgrade, clFormat, clGSensor, clHelp, clMic, clMotionDetection,
          clParkMonitor, clRecordDuration, clResolution, clTimeLapse, clVolume, clWifi, toolbar,
          tvAbout, tvAboutValue, tvAdas, tvAdasValue, tvAdjustTime, tvAdjustTimeValue,
          tvFactoryReset, tvFactoryResetValue, tvFirmwareUpgrade, tvFirmwareUpgradeValue, tvFormat,
          tvFormatValue, tvGSensor, tvGSensorValue, tvHelp, tvHelpValue, tvMic, tvMicValue,
          tvMotionDetection, tvMotionDetectionValue, tvParkMonitor, tvParkMonitorValue,
          tvRecordDuration, tvRecordDurationValue, tvResolution, tvResolutionValue, tvTimeLapse,
          tvTimeLapseValue, tvVolume, tvVolumeValue, tvWifi, tvWifiValue);
    }
    // Turns the numeric id into its full resource name, made of package, type and entry. The local
    // shares its name with the block label, which Java allows because labels live in a separate
    // namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since later ids are never checked once one lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
