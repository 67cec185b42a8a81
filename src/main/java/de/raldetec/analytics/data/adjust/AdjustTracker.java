/*
 * Sets up the Adjust SDK when an instance is built and sends event names to it as Adjust events.
 * The constructor reads the app token from resources and picks the production or sandbox
 * environment from the build's production flag. Before the config goes to Adjust.onCreate, it
 * attaches an attribution listener. On each attribution change, the listener copies the non-null
 * network, campaign, adGroup and creative values into JSON under an "adjust" key. It then reports
 * that JSON to the given analytic as an APP_INSTALL screen with an adjust-installation dimension.
 */
package de.raldetec.analytics.data.adjust;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnAttributionChangedListener;

import de.raldetec.analytics.RaldetecAnalytic;
import de.raldetec.analytics.R;
import de.raldetec.analytics.data.AbstractTracker;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.DimensionKt;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATIObjectCustomVar;
import de.raldetec.util.CoreUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that handles tracking with adjust.
 */
public class AdjustTracker
        implements AbstractTracker<AdjustTracker.Type> {
    /**
     * The listener is attached to the config before Adjust.onCreate receives it, so the config
     * handed to the SDK already carries the attribution callback.
     */
    public AdjustTracker(Context context, final RaldetecAnalytic atiAnalytic) {
        boolean isProduction = CoreUtils.isProduction(context);

        String appToken = context.getString(R.string.adjust_app_token);
        String environment =
                isProduction ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX;

        AdjustConfig config = new AdjustConfig(context, appToken, environment, true);
        trackATIAdjust(config, atiAnalytic);

        Adjust.onCreate(config);
    }

    public enum Type {
        EVENT,
    }

    @Override
    public void enableTracking(boolean enabled) {
        // Calls setEnabled only when the requested state differs from the SDK's current state, so
        // repeated calls with the same value do nothing.
        if (Adjust.isEnabled() != enabled) {
            Adjust.setEnabled(enabled);
        }
    }

    @Override
    public void trackEvent(@NotNull String eventName, @NonNull Type type, @Nullable List<Dimension> dimension) {
        // Only the name is used, as the Adjust event token; the type and dimensions are ignored.
        Adjust.trackEvent(new AdjustEvent(eventName));
    }

    /**
     * Track the adjust params to ATI.
     *
     * @param config      adjust sdk config object
     * @param atiAnalytic ati analytics
     */
    private void trackATIAdjust(AdjustConfig config, final RaldetecAnalytic atiAnalytic) {
        // Each attribution change produces at most one screen track on the given analytic, and
        // only if at least one of the four fields is non-null.
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                JSONObject jsonObject = new JSONObject();
                putJsonData(jsonObject, "network", attribution.network);
                putJsonData(jsonObject, "campaign", attribution.campaign);
                putJsonData(jsonObject, "adGroup", attribution.adgroup);
                putJsonData(jsonObject, "creative", attribution.creative);
                // If all four attribution fields are null the object stays empty and nothing is
                // tracked. For example, network "x" alone gives {"adjust":{"network":"x"}}.
                if (jsonObject.length() > 0) {
                    try {
                        JSONObject adjustParams = new JSONObject();
                        adjustParams.put("adjust", jsonObject);
                        ATIObjectCustomVar adjustObject = new ATIObjectCustomVar(adjustParams.toString());
                        Dimension adjustDimension = DimensionKt.create(Dimension.Name.ADJUST_APP_INSTALLATION, adjustObject);
                        atiAnalytic.trackScreen(Page.APP_INSTALL, adjustDimension);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Null values are skipped, so absent attribution fields never appear as keys.
            private void putJsonData(JSONObject jsonObject, String key, String value) {
                if (value != null) {
                    try {
                        jsonObject.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
