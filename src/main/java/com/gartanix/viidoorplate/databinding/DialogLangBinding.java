/*
 * Binds the views of dialog_lang to typed fields. The inflate overloads inflate the layout and
 * hand its root to bind, which finds each required child by id in a fixed order. Either a fully
 * built binding comes back, or bind throws a NullPointerException naming the first id it could not
 * find. Callers keep the returned object and reach the dialog's views through its fields and
 * getRoot.
 */
package com.gartanix.viidoorplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartanix.viidoorplate.R;

/**
 * Holds the views of R.layout.dialog_lang: the cancel and enter buttons and the seven language
 * options. Only bind builds it, and only once all nine are found, so none of the fields is null.
 */
public final class DialogLangBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvLanguageCh;

  @NonNull
  public final TextView tvLanguageDe;

  @NonNull
  public final TextView tvLanguageEn;

  @NonNull
  public final TextView tvLanguageFr;

  @NonNull
  public final TextView tvLanguageJp;

  @NonNull
  public final TextView tvLanguageKr;

  @NonNull
  public final TextView tvLanguageTw;

  /**
   * Private, so bind is the only way in, and it checks all nine views first.
   */
  private DialogLangBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvEnter, @NonNull TextView tvLanguageCh, @NonNull TextView tvLanguageDe,
      @NonNull TextView tvLanguageEn, @NonNull TextView tvLanguageFr,
      @NonNull TextView tvLanguageJp, @NonNull TextView tvLanguageKr,
      @NonNull TextView tvLanguageTw) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
    this.tvLanguageCh = tvLanguageCh;
    this.tvLanguageDe = tvLanguageDe;
    this.tvLanguageEn = tvLanguageEn;
    this.tvLanguageFr = tvLanguageFr;
    this.tvLanguageJp = tvLanguageJp;
    this.tvLanguageKr = tvLanguageKr;
    this.tvLanguageTw = tvLanguageTw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Adding it afterwards lets bind run the same way in
    // both cases. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and the message names the first one that is absent.
      id = R.id.tv_cancel;
      // findChildViewById searches the children under rootView, so the root's own id is not
      // checked.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_language_ch;
      TextView tvLanguageCh = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageCh == null) {
        break missingId;
      }

      id = R.id.tv_language_de;
      TextView tvLanguageDe = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageDe == null) {
        break missingId;
      }

      id = R.id.tv_language_en;
      TextView tvLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageEn == null) {
        break missingId;
      }

      id = R.id.tv_language_fr;
      TextView tvLanguageFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFr == null) {
        break missingId;
      }

      id = R.id.tv_language_jp;
      TextView tvLanguageJp = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageJp == null) {
        break missingId;
      }

      id = R.id.tv_language_kr;
      TextView tvLanguageKr = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageKr == null) {
        break missingId;
      }

      id = R.id.tv_language_tw;
      TextView tvLanguageTw = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTw == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails here with a
      // ClassCastException.
      return new DialogLangBinding((LinearLayout) rootView, tvCancel, tvEnter, tvLanguageCh,
          tvLanguageDe, tvLanguageEn, tvLanguageFr, tvLanguageJp, tvLanguageKr, tvLanguageTw);
    }
    // Turns the int id back into its resource name for the message. For example, if tv_cancel is
    // found but tv_enter is not, id still holds R.id.tv_enter, so tv_enter is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
