/*
 * Shows a non-cancelable consent dialog whose text links the policy and agreement titles to
 * PrivacyActivity.showRule. It stores agreement in the privacy preferences so later calls skip the
 * dialog.
 */
package com.welrinor.oqkih.study.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.activity.PrivacyActivity;

/**
 * Asks once for consent to the privacy policy and the user agreement.
 */
public class PrivacyDialog {
    private static final String POLICY = "《隐私政策》";
    private static final String AGREEMENT = "《用户协议》";

    /**
     * Returns false when the user has already agreed. Otherwise shows the dialog and returns true;
     * its buttons then call the listener, and only 同意 is remembered.
     */
    public static boolean showPrivacy(final Context context, final OnClickBottomListener listener) {
        final SharedPreferences prefs = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // When the user has already agreed, nothing is shown and the listener is never called.
        if (prefs.getBoolean("agreed", false)) return false;

        String text = "欢迎使用" + context.getString(R.string.app_name) + "！请您仔细阅读" + POLICY + "和"
                + AGREEMENT + "，点击“同意”即表示您已阅读并同意全部条款。";
        SpannableString message = new SpannableString(text);
        setLink(message, POLICY, context, PrivacyActivity.ShowPolicy);
        setLink(message, AGREEMENT, context, PrivacyActivity.ShowUserAgreement);
        TextView messageView = new TextView(context);
        // This is 20 dp in pixels, e.g. 60 at density 3; there is no bottom padding.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, 0);
        messageView.setText(message);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        // setCancelable(false) leaves the two buttons as the way out, so the back key cannot close
        // the dialog without a choice.
        new AlertDialog.Builder(context)
                .setTitle("隐私政策和用户协议")
                .setView(messageView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before the listener runs, so a listener that calls
                    // showPrivacy again gets false.
                    prefs.edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    // Nothing is stored on refusal, so the next call shows the dialog again.
                    dialog.dismiss();
                    listener.onNegtiveClick();
                })
                .show();
        return true;
    }

    private static void setLink(SpannableString message, String link, final Context context, final int type) {
        // indexOf takes the first match; each title appears once in the text built above, so start
        // is its only position.
        int start = message.toString().indexOf(link);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each span carries its own type, so the two links pass different types to
                // showRule.
                PrivacyActivity.showRule(context, type);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
