package de.raldetec.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.util.UriGenerator;

/**
 * Host of every route but the main screen: resolves the deep link of its intent to a navigation
 * target and shows the target's fragment with its theme, toolbar and close button.
 */
public class SubActivity extends BaseActivity {

    private static final String TAG_CONTENT = "CONTENT_FRAGMENT";

    public static Intent getNavigationIntent(Context context, @StringRes int hostId, String... pathSegments) {
        return new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(context, hostId, pathSegments)).setPackage(context.getPackageName());
    }

    public static Intent getNavigationIntent(Context context, @StringRes int hostId, Bundle arguments) {
        return getNavigationIntent(context, hostId).putExtras(arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NavigationTarget target = currentTarget();
        if (target.getThemeResId() != NavigationTarget.NO_RES_ID) {
            setTheme(target.getThemeResId());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        showTarget(target, savedInstanceState == null);
    }

    /** Shows the target of the intent's deep link in place of the current one, e.g. after onNewIntent. */
    protected void navigateToCurrentTarget() {
        showTarget(currentTarget(), true);
    }

    private NavigationTarget currentTarget() {
        return BaseApplication.getNavigationComponent(this).getNavigationRouter().fromUri(getIntent().getData());
    }

    private void showTarget(NavigationTarget target, boolean withFragment) {
        handleToolbarType(target.getTitleResId(), target.getToolbarType());
        setCloseType(target.getCloseType());

        if (withFragment && target.getFragmentClass() != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), target.getFragmentClass().getName());
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment, TAG_CONTENT)
                    .commitNow();
        }
    }
}
