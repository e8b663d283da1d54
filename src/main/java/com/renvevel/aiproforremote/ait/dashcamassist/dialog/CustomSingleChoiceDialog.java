/*
 * Shows a titled list in which the user picks one entry: the Builder stores title, items and click
 * listener, create() passes them to the private constructor, and onViewCreated sizes the window,
 * fills a RecyclerView and wires the taps. Tapping an item calls the listener with the tapped
 * position and then closes the dialog; Cancel just closes it. setCheckedIndex moves the check mark
 * once the view exists.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.DialogCustomSingleChoiceBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Single-choice list dialog built through Builder; the list and listener live only in fields,
 * so a dialog that the fragment manager recreates closes itself.
 */
public class CustomSingleChoiceDialog extends DialogFragment {

    public static final String TAG = "CustomSingleChoiceDialog";
    private String title;
    private List<ItemSingleChoice> list;
    private BaseQuickAdapter.OnItemClickListener<ItemSingleChoice> onItemClickListener;
    private DialogCustomSingleChoiceBinding binding;
    /**
     * Null until onViewCreated runs, so setCheckedIndex before the dialog is shown does nothing.
     */
    private SingleChoiceAdapter adapter;

    /** For the fragment manager, which recreates a shown dialog after a rotation or a process restore. */
    public CustomSingleChoiceDialog() {
    }

    private CustomSingleChoiceDialog(String title, List<ItemSingleChoice> list, BaseQuickAdapter.OnItemClickListener<ItemSingleChoice> onItemClickListener) {
        this.title = title;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCustomSingleChoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Also reached when the Builder was never given a list.
        if (list == null) {
            dismiss();
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 50dp padding on each side with a full-width layout leaves a margin around the card on
        // any screen width.
        window.getDecorView().setPadding(SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(50f), 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        binding.tvTitle.setText(title);
        adapter = new SingleChoiceAdapter();
        adapter.setItems(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvChoice.setLayoutManager(linearLayoutManager);
        binding.rvChoice.addItemDecoration(new DividerItemDecoration(requireContext(), linearLayoutManager.getOrientation()));
        binding.rvChoice.setAdapter(adapter);
        // The caller's listener runs before dismiss, and the dialog closes after every item tap
        // even when no listener was set.
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(adapter, itemView, position);
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone so the fragment does not keep holding it.
        binding = null;
    }

    /**
     * 链式建造器
     */
    public static class Builder {
        private String title;
        private List<ItemSingleChoice> list;
        private BaseQuickAdapter.OnItemClickListener<ItemSingleChoice> onItemClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setList(List<ItemSingleChoice> list) {
            this.list = list;
            return this;
        }

        public Builder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener<ItemSingleChoice> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Any field left unset stays null; without setList the dialog dismisses itself as soon as
         * its view is created.
         */
        public CustomSingleChoiceDialog create() {
            return new CustomSingleChoiceDialog(title, list, onItemClickListener);
        }

    }

    public void setCheckedIndex(int checkIndex) {
        // Only an upper bound is checked: with three items, index 1 checks item 1 alone, index 3
        // changes nothing, and index -1 passes the test and clears every check.
        if (adapter != null && adapter.getItemCount() > checkIndex) {
            List<ItemSingleChoice> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(checkIndex == i);
            }
            // Items are flagged in place, then the same list is handed back to the adapter to show
            // the new state.
            adapter.setItems(list);
        }
    }
}
