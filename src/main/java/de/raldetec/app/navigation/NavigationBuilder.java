/*
 * Assembles a NavigationTarget through a fixed chain of steps. Host, toolbar type, fragment class,
 * close type and theme must be set in that order, each step returning the next inner builder.
 * OptionalBuilder then allows the main menu, title and new-activity intent, and finally build. All
 * inner builders write to the fields of the one enclosing NavigationBuilder, so the chain shares
 * state rather than copying it, and the built target reads those fields live. CloneBuilder copies
 * every value out of an existing target so a caller can change some of them and rebuild through
 * the same chain.
 */
package de.raldetec.app.navigation;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.ToolbarType;

public final class NavigationBuilder {

    private MainMenu mMainMenu;
    private ToolbarType mToolbarType;
    private CloseType mCloseType;

    /**
     * The title stays -1, equal to NavigationTarget.NO_RES_ID, unless setTitleId is called. The
     * theme is always overwritten, because setThemeId is a required step of the chain.
     */
    private int mThemeId = -1;
    private int mTitleId = -1;

    @Nullable
    private Class<? extends Fragment> mFragment;

    /**
     * A string resource id for the deep-link host, set by the first step; it is 0 until then.
     */
    private int mHost;

    private Intent mStartNewActivity;

    /**
     * @return A new Navigation Builder
     */
    public static NavigationBuilder create() {
        return new NavigationBuilder();
    }

    /**
     * @param target The navigation target which should be copied. Useful to alter/set only a single parameter.
     * @return A NavigationBuilder cloned from the given navigation target.
     */
    public static CloneBuilder clone(NavigationTarget target) {
        return new CloneBuilder(target);
    }

    private NavigationBuilder() {
    }

    /**
     * First step of the chain. It returns a fresh inner builder rather than this, which forces
     * callers to set the remaining required values in order at compile time.
     */
    public ToolbarBuilder setHost(@StringRes int hostId) {
        this.mHost = hostId;
        return new ToolbarBuilder();
    }

    public class ToolbarBuilder {
        public FragmentBuilder setToolbarType(ToolbarType toolbarType) {
            mToolbarType = toolbarType;
            return new FragmentBuilder();
        }
    }

    public class FragmentBuilder {
        public CloseBuilder setFragment(@Nullable Class<? extends Fragment> fragment) {
            mFragment = fragment;
            return new CloseBuilder();
        }
    }

    public class CloseBuilder {
        public ThemeBuilder setCloseType(CloseType closeType) {
            mCloseType = closeType;
            return new ThemeBuilder();
        }
    }

    public class ThemeBuilder {
        public OptionalBuilder setThemeId(@StyleRes int themeResId) {
            mThemeId = themeResId;
            return new OptionalBuilder();
        }
    }

    public class OptionalBuilder {
        public OptionalBuilder setMainMenu(MainMenu mainMenu) {
            mMainMenu = mainMenu;
            return this;
        }

        public OptionalBuilder setTitleId(@StringRes int titleId) {
            mTitleId = titleId;
            return this;
        }

        /**
         * Package-private, so code outside this package can only build a target without a
         * new-activity intent. The intent lands in the shared outer field, so the fresh
         * OptionalBuilder returned here still builds with every value set so far.
         */
        OptionalBuilder startNewActivity(@Nullable Intent activity) {
            mStartNewActivity = activity;
            return new OptionalBuilder();
        }

        public NavigationTarget build() {
            // The anonymous target keeps a reference to this NavigationBuilder instead of taking a
            // snapshot. Further setter calls through any of its inner builders therefore change
            // what an already-built target returns.
            return new NavigationTarget() {
                @Override
                public ToolbarType getToolbarType() {
                    return mToolbarType;
                }

                @Nullable
                @Override
                public Class<? extends Fragment> getFragmentClass() {
                    return mFragment;
                }

                @Override
                public CloseType getCloseType() {
                    return mCloseType;
                }

                @StringRes
                @Override
                public int getHostId() {
                    return mHost;
                }

                @Override
                public Intent newActivity() {
                    return mStartNewActivity;
                }

                @Override
                public MainMenu getMainMenu() {
                    return mMainMenu;
                }

                @Override
                @StyleRes
                public int getThemeResId() {
                    return mThemeId;
                }

                @StringRes
                @Override
                public int getTitleResId() {
                    return mTitleId;
                }

            };
        }
    }

    public static final class CloneBuilder {
        private int host;
        private ToolbarType toolbarType;
        private Class<? extends Fragment> fragment;
        private CloseType closeType;
        private Intent startNewActivity;
        private int themeId;
        private MainMenu mainMenu;
        private int titleId;

        /**
         * Copies all eight values from the target once. The Intent and other objects are shared by
         * reference, not duplicated.
         */
        private CloneBuilder(NavigationTarget target) {
            this.host = target.getHostId();
            this.toolbarType = target.getToolbarType();
            this.fragment = target.getFragmentClass();
            this.closeType = target.getCloseType();
            this.startNewActivity = target.newActivity();
            this.themeId = target.getThemeResId();
            this.mainMenu = target.getMainMenu();
            this.titleId = target.getTitleResId();
        }

        public CloneBuilder setHost(int host) {
            this.host = host;
            return this;
        }

        public CloneBuilder setToolbarType(ToolbarType toolbarType) {
            this.toolbarType = toolbarType;
            return this;
        }

        public CloneBuilder setFragment(Class<? extends Fragment> fragment) {
            this.fragment = fragment;
            return this;
        }

        public CloneBuilder setCloseType(CloseType closeType) {
            this.closeType = closeType;
            return this;
        }

        public CloneBuilder setStartNewActivity(@Nullable Intent startNewActivity) {
            this.startNewActivity = startNewActivity;
            return this;
        }

        public CloneBuilder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public CloneBuilder setMainMenu(MainMenu mainMenu) {
            this.mainMenu = mainMenu;
            return this;
        }

        public CloneBuilder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        /**
         * Replays the stored values through a fresh NavigationBuilder. Because every inner builder
         * writes to that same builder, calling startNewActivity before setTitleId and setMainMenu
         * loses nothing. A title or theme of -1 passes through unchanged, so NO_RES_ID survives
         * the clone.
         */
        public NavigationTarget build() {
            return NavigationBuilder.create()
                .setHost(host)
                .setToolbarType(toolbarType)
                .setFragment(fragment)
                .setCloseType(closeType)
                .setThemeId(themeId)
                .startNewActivity(startNewActivity)
                .setTitleId(titleId)
                .setMainMenu(mainMenu)
                .build();
        }
    }
}
