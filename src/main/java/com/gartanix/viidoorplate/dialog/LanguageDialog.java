/*
 * Presents a modal language picker: tapping one of seven language labels records a Locale and
 * marks that label as chosen by disabling it, while cancel and confirm taps go to caller-supplied
 * listeners. The caller reads the choice with getLocate. Views come from a DialogLangBinding
 * created in onCreate, so the picker's state exists only after the dialog has been created.
 */
package com.gartanix.viidoorplate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.databinding.DialogLangBinding;

import java.util.Locale;

public class LanguageDialog extends Dialog {

    private Locale locale;
    private Location location;
    private View.OnClickListener onCancelClick;
    private View.OnClickListener onEnterClick;
    private DialogLangBinding binding;

    public LanguageDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout and is kept in a field, since initClick and reEnable
        // reach the label views through it.
        binding = DialogLangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.onClick(v);
                }
            }
        });

        binding.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterClick != null) {
                    onEnterClick.onClick(v);
                }
            }
        });

        // The language handlers need the binding, so they are registered only after it is set.
        initClick();
    }

    /**
     * Each handler sets locale and then calls reEnable with its own label; choosing English then
     * Korean leaves locale at Locale.KOREAN and only the Korean label disabled.
     */
    private void initClick() {
        binding.tvLanguageCh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.CHINA;
                reEnable(binding.tvLanguageCh);
            }
        });

        binding.tvLanguageEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.ENGLISH;
                reEnable(binding.tvLanguageEn);
            }
        });

        binding.tvLanguageFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.FRENCH;
                reEnable(binding.tvLanguageFr);
            }
        });

        binding.tvLanguageDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.GERMAN;
                reEnable(binding.tvLanguageDe);
            }
        });

        binding.tvLanguageJp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.JAPANESE;
                reEnable(binding.tvLanguageJp);
            }
        });

        binding.tvLanguageTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.TRADITIONAL_CHINESE;
                reEnable(binding.tvLanguageTw);
            }
        });

        binding.tvLanguageKr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locale = Locale.KOREAN;
                reEnable(binding.tvLanguageKr);
            }
        });
    }

    /**
     * Enables all seven labels before disabling the chosen one, so exactly one label is disabled
     * after any pick, whatever was picked before; a new label would need adding here and in
     * initClick.
     */
    private void reEnable(TextView textView) {
        binding.tvLanguageCh.setEnabled(true);
        binding.tvLanguageEn.setEnabled(true);
        binding.tvLanguageFr.setEnabled(true);
        binding.tvLanguageDe.setEnabled(true);
        binding.tvLanguageJp.setEnabled(true);
        binding.tvLanguageTw.setEnabled(true);
        binding.tvLanguageKr.setEnabled(true);
        textView.setEnabled(false);
    }

    @Override
    public void show() {
        super.show();
    }


    public void setOnCancelClick(View.OnClickListener onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnEnterClick(View.OnClickListener onEnterClick) {
        this.onEnterClick = onEnterClick;
    }

    /**
     * Returns null until a language label has been tapped, and the last tapped one afterwards;
     * nothing here resets it between shows.
     */
    public Locale getLocate() {
        return locale;
    }

}
