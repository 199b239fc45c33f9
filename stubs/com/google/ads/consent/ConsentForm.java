// Stand-in for the ad consent SDK's ConsentForm. load() reports later on the main thread that the
// form loaded, or, with no network connected, that it could not; show() opens a plain,
// non-cancelable dialog that lists the options the builder enabled, and a pick closes it and
// reports the choice.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URL;

public class ConsentForm {

    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) builder.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    builder.listener.onConsentFormLoaded();
                } else {
                    builder.listener.onConsentFormError("No network to load the consent form from");
                }
            }
        });
    }

    /**
     * The SDK's show() reports an error instead of opening when the form has not loaded. This stub
     * opens the dialog whether load() was called or not.
     */
    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(context);
        question.setText("How may ads be shown to you?");
        options.addView(question);
        if (builder.personalizedAdsOption) {
            addOption(dialog, options, "Personalized ads", ConsentStatus.PERSONALIZED, false);
        }
        if (builder.nonPersonalizedAdsOption) {
            addOption(dialog, options, "Non-personalized ads", ConsentStatus.NON_PERSONALIZED, false);
        }
        if (builder.adFreeOption) {
            addOption(dialog, options, "Ad-free version", ConsentStatus.UNKNOWN, true);
        }
        dialog.setContentView(options);
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private void addOption(final Dialog dialog, LinearLayout options, String label,
                           final ConsentStatus status, final boolean adFree) {
        Button option = new Button(builder.context);
        option.setText(label);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onConsentFormClosed(status, adFree);
            }
        });
        options.addView(option);
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;
        private boolean adFreeOption;

        /**
         * The privacy policy URL is ignored here, while the SDK's form shows a link to it.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFreeOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
