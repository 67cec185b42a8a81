/*
 * Shows the last up to five items of a list as a fanned pile of draggable cards built from
 * pre-created coupon and gift certificate views. setStackedItems() binds the visible window.
 * onTouch() drags the touched card and, on release near either edge, dismisses it. dismissView()
 * slides the card off screen and then rotateViews() cycles the item list, rebinds the dismissed
 * view to the item that newly enters the window, and puts it back as the bottom card.
 * updateViews() re-fans every child after each add, and isProcessing blocks touches while that
 * animation runs.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.coupons.selectable.CouponView;
import de.raldetec.app.ui.overview.GiftCertificateView;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class CouponStackView extends FrameLayout implements View.OnTouchListener {

    private static final String TAG = CouponStackView.class.getSimpleName();

    public static final int STACK_ANIMATION_DURATION = 300;

    // Supported max stack size
    private static final int MAX_STACK_SIZE = 5;

    /**
     * Vertical offset in pixels between neighbouring cards. The rotation step in updateViews is -2
     * degrees per card.
     */
    public static final int STACK_ITEM_GAP_Y = 20;

    /**
     * Distance in pixels from either horizontal edge of this view within which a released card is
     * dismissed.
     */
    public static final int DISMISS_TRESHHOLD = 200;
    /**
     * X coordinate the dismissed card slides to: negative for the left, positive for the right.
     */
    public static final int DISMISS_RESET_LOCATION_X = 2000;

    /**
     * Pre-created views are reused by pool index, so no more than MAX_STACK_SIZE of each kind are
     * needed in setStackedItems.
     */
    private final List<CouponView> couponViewPool = new ArrayList<>(0);
    private final List<GiftCertificateView> giftViewPool = new ArrayList<>(0);

    /**
     * Set while a re-fan animation runs. onTouch swallows events while it is set.
     */
    private final AtomicBoolean isProcessing = new AtomicBoolean(false);

    /**
     * All items, in list order. The last MAX_STACK_SIZE of them are displayed, and the last one is
     * on top.
     */
    private final Stack<BaseDataSourceItem> items = new Stack<>();

    public CouponStackView(@NonNull Context context) {
        this(context, null);
    }

    public CouponStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CouponStackView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setWillNotDraw(false);

        for (int i = 0; i < MAX_STACK_SIZE; i++) {
            // Every pooled view is inflated with the top-shadow layout.
            couponViewPool.add(new CouponView(context).setElevation(StackItemView.Elevation.TOP));
            giftViewPool.add(new GiftCertificateView(context).setElevation(StackItemView.Elevation.TOP));
        }
    }

    /**
     * Displays items from getFirstElement() to the end. Each one is bound to the pooled view at
     * the same index as its child position. FrameLayout draws later children on top, so the last
     * item in the list becomes the top card.
     */
    public void setStackedItems(List<BaseDataSourceItem> stackItems) {
        removeAllViews();

        items.clear();
        items.addAll(stackItems);
        
        int currentIndex = 0;
        for (int i = getFirstElement(); i < items.size(); i++, currentIndex++) {
            
            BaseDataSourceItem item = items.get(i);
            View view = null;
            
            // The pooled view is chosen by payload type: a Coupon gets a coupon view and a
            // GiftCertificate gets a gift view.
            if (item.getPayload() instanceof Coupon) {
                view = couponViewPool.get(currentIndex);
            } else if (item.getPayload() instanceof GiftCertificate){
                view = giftViewPool.get(currentIndex);
            }

            if (view != null) {
                view.setOnTouchListener(this);
            }

            // The overridden addView triggers updateViews, so the cards fan out as each one is
            // added.
            addView(view, currentIndex);

            if (item.getPayload() instanceof Coupon) {
                if(view instanceof CouponView) {
                    CouponView couponView = (CouponView) view;
                    // Validity is hidden before binding, for both card types.
                    couponView.hideValidity(true);
                    couponView.setBaseSourceItem(item);
                }
            }else{
                if(view instanceof GiftCertificateView){
                    GiftCertificateView giftView = (GiftCertificateView) view;
                    giftView.hideValidity(true);
                    giftView.setBaseSourceItem(item);
                }
            }
        }
        
        // Hide remaining views
        int childCount = getChildCount();
        for (int i = Math.min(MAX_STACK_SIZE, items.size()); i < childCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }

        updateViews();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Consuming the event while the stack is animating stops a new drag from starting
        // mid-animation.
        if (isProcessing.get()) {
            return true;
        }

        // 1. Save item position at the beginning
        // 2. In action move, position the element by delta position
        // 3. Touch up near the left or right edge dismisses the item,
        //    otherwise it returns to its saved position

        StackItemView stackItemView = (StackItemView) view;

        // Both the card's own position and the raw screen pointer position are saved, so the move
        // step can keep the grab offset.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stackItemView.savePosition(((View) stackItemView).getX(), ((View) stackItemView).getY());
            stackItemView.saveCursorPosition(event.getRawX(), event.getRawY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // New position = raw pointer + (saved card − saved pointer). For example, a card at
            // x=0 grabbed at rawX=300 and moved to rawX=350 is placed at x=50.
            float x = event.getRawX() + (stackItemView.getSavedPosition().x - stackItemView.getSavedPointerPosition().x);
            float y = event.getRawY() + (stackItemView.getSavedPosition().y - stackItemView.getSavedPointerPosition().y);
            view.setX(x);
            view.setY(y);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // The raw screen X is compared against this view's width. For example, with a width of
            // 1080, a release at rawX=900 exceeds 880 and dismisses the card to the right, while a
            // release at rawX=150 dismisses it to the left.
            if (event.getRawX() < DISMISS_TRESHHOLD || event.getRawX() > getWidth() - DISMISS_TRESHHOLD) {
                dismissView(view, event.getRawX() < DISMISS_TRESHHOLD);
            } else {
                // Return the view to its last saved position
                moveToPosition(view, stackItemView.getSavedPosition());
            }
        } else {
            // Other actions, such as ACTION_CANCEL, are not consumed and leave the card where it
            // is.
            return false;
        }

        return true;
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        updateViews();
    }

    /**
     * Keeps the current y and slides the card horizontally off screen.
     */
    private <T extends View & StackItemView> void dismissView(View view, boolean leftOrRight) {
        //  Prepare animator for the touched view
        boolean left = leftOrRight;
        T stackItemView = (T) view;
        stackItemView.animate()
                .x(left ? -DISMISS_RESET_LOCATION_X : DISMISS_RESET_LOCATION_X)
                .y(view.getY())
                .setDuration(STACK_ANIMATION_DURATION)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        Log.d(TAG, "onAnimationStart: ");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The list is rotated whether the slide finishes or is cancelled, so the
                        // stack stays consistent either way.
                        processDismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        processDismiss();
                    }

                    private void processDismiss() {
                        rotateViews(stackItemView);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Collections.rotate(items, 1) moves the last item to the front. With [A,B,C,D,E,F,G], C to G
     * are shown and G is dismissed; after rotation the list is [G,A,B,C,D,E,F], the window starts
     * at index 2, and B becomes the new bottom card. With five or fewer items, the dismissed item
     * itself returns to the bottom.
     */
    private <T extends View & StackItemView> void rotateViews(T viewToRotate) {
        // Remove the dismissed view
        removeView(viewToRotate);

        // Rotate the order of the items
        Collections.rotate(items, 1);

        // Bind the view to the next item and put it at the bottom of the stack
        BaseDataSourceItem item = items.get(getFirstElement());

        // The dismissed view is reused when its kind matches the new item's payload. Otherwise a
        // new view of the right kind is created and configured the same way as the pooled ones.
        if (item.getPayload() instanceof Coupon) {
            if (viewToRotate instanceof CouponView) {
                viewToRotate.setBaseSourceItem(item);
            } else {
                CouponView couponView = new CouponView(getContext());
                couponView.setElevation(StackItemView.Elevation.TOP);
                couponView.hideValidity(true);
                couponView.setBaseSourceItem(item);
                viewToRotate = (T) couponView;
            }
        } else {
            if (viewToRotate instanceof GiftCertificateView) {
                viewToRotate.setBaseSourceItem(item);
            } else {
                GiftCertificateView giftCertificateView = new GiftCertificateView(getContext());
                giftCertificateView.setElevation(StackItemView.Elevation.TOP);
                giftCertificateView.hideValidity(true);
                giftCertificateView.setBaseSourceItem(item);
                viewToRotate = (T) giftCertificateView;
            }
        }

        viewToRotate.setOnTouchListener(this);
        // Inserting at index 0 makes it the bottom card, and the addView override re-fans all the
        // cards.
        addView(viewToRotate, 0);
    }

    private void updateViews() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Each child is animated to y = i × 20, x = 0, rotation = i × −2 degrees and full
            // opacity. For example, child 4 goes to y=80 with a rotation of −8. This also resets
            // any card that was dragged or faded.
            view.animate()
                    .y(i * STACK_ITEM_GAP_Y)
                    .x(0)
                    .rotation(i * -2)
                    .alpha(1)
                    .setDuration(STACK_ANIMATION_DURATION)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            isProcessing.set(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            isProcessing.set(false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        }
    }

    /**
     * Snaps the card back to the saved position without animation.
     */
    private static void moveToPosition(View view, PointF pointF) {
        view.setX(pointF.x);
        view.setY(pointF.y);
    }

    private int getFirstElement() {
        // Start index of the visible window: size − 5, clamped at 0. For example, 8 items give 3,
        // so indices 3 to 7 are shown, and 3 items give 0.
        return items.size() - MAX_STACK_SIZE < 0 ? 0 : items.size() - MAX_STACK_SIZE;
    }
}
