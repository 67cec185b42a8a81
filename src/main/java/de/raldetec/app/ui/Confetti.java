/*
 * Models one falling particle drawn on a Canvas: a coloured square, or a bitmap for BRONZE and for
 * SNOW_FLAKE on newer API levels. Each draw call either resets the particle to a random start or
 * moves it and paints it. The first draw, and any draw after the particle falls below the bottom
 * edge, performs a reset and paints nothing. Position, speed, size and alpha are per-instance
 * state changed only through draw. MIN_SIZE and MAX_SIZE are static and are rewritten by every
 * constructor.
 */
package de.raldetec.app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;

import java.util.Random;

public class Confetti {

    public enum ConfettiType {
        BRONZE(-1, -1, -1),
        SILVER(R.color.confetti_silver_1, R.color.confetti_silver_2, R.color.confetti_silver_3),
        GOLD(R.color.confetti_gold_1, R.color.confetti_gold_2, R.color.confetti_gold_3),
        SNOW_FLAKE(-1, -1, -1);

        @ColorRes
        private final int[] colorIds = new int[3];

        ConfettiType(int color1, int color2, int color3) {
            this.colorIds[0] = color1;
            this.colorIds[1] = color2;
            this.colorIds[2] = color3;
        }
    }

    /**
     * These are static but set in each constructor from dimension resources, so the most recently
     * constructed instance decides the sizes for all instances.
     */
    private static int MIN_SIZE;
    private static int MAX_SIZE;
    private static final int MIN_ALPHA = 128;
    private static final int MAX_ALPHA = 255;
    private static final int MIN_SPEED = 4;
    private static final int MAX_SPEED = 10;
    private static final int MIN_MOVE_X = 0;
    private static final int MAX_MOVE_X = 15;
    private static final int MAX_MAX_SPEED = 15;

    private static final int MAX_RESET_X = -10;
    private static final int MAX_RESET_Y = 200;
    private static final int ALPHA_FLICKER = 25;

    private final Paint paint = new Paint();
    private final Random random = new Random();
    private Bitmap bitmap;

    private int posX = -1;
    private int posY = -1;
    private int moveX;
    private int maxMoveX;
    private int size;
    private int initialSpeed;
    private int currentSpeed;
    private int alpha;

    private boolean firstStart = true;

    private boolean swipeX = false;

    public Confetti(Context context, ConfettiType type) {
        MIN_SIZE = context.getResources().getDimensionPixelSize(R.dimen.confetti_min_size);
        MAX_SIZE = context.getResources().getDimensionPixelSize(R.dimen.confetti_max_size);
        // Picks one of the three colour slots at random. For BRONZE and SNOW_FLAKE every slot is
        // -1, so the paint keeps its default colour.
        final int colorIds = random.nextInt(type.colorIds.length);
        if (type.colorIds[colorIds] != -1) {
            paint.setColor(ContextCompat.getColor(context, type.colorIds[colorIds]));
        }
        if (type == ConfettiType.BRONZE) {
            BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.unicorn);
            this.bitmap = drawable.getBitmap();
        }
        // Below API level N no bitmap is created for SNOW_FLAKE, so it is drawn as squares in the
        // default paint colour.
        if (type == ConfettiType.SNOW_FLAKE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.ic_snow_flake);
            this.bitmap = getBitmap(vectorDrawable);
        }

    }

    private void move() {
        posY += currentSpeed;

        // moveX changes by one each frame and reverses at either bound, so it swings between
        // -maxMoveX and maxMoveX and posX drifts left and right. Example: with maxMoveX 3,
        // starting at 0 with swipeX false, moveX goes -1, -2, -3, then climbs back towards 3.
        if (moveX >= maxMoveX) {
            swipeX = false;
        }
        if (moveX <= -maxMoveX) {
            swipeX = true;
        }

        if (swipeX) {
            moveX++;
        } else {
            moveX--;
        }

        posX += moveX;
    }

    private void reset(Canvas canvas) {
        // nextInt(width + 10) - 10 gives a value from -10 to width - 1, so a particle may start up
        // to 10 pixels left of the canvas.
        posX = random.nextInt(canvas.getWidth() + (-MAX_RESET_X)) + MAX_RESET_X;
        if (firstStart) {
            // The first reset spreads particles over the full height plus 200 pixels above it, so
            // the screen starts filled. Later resets use only the top half plus those 200 pixels.
            // Example: with height 1000, the first range is -200..999 and later ranges are
            // -200..499.
            posY = random.nextInt(canvas.getHeight() + MAX_RESET_Y) - MAX_RESET_Y;
            firstStart = false;
        } else {
            posY = random.nextInt(canvas.getHeight() / 2 + MAX_RESET_Y) - MAX_RESET_Y;
        }
        // nextInt needs a positive bound, so confetti_max_size must exceed confetti_min_size. Size
        // then lies in MIN_SIZE..MAX_SIZE-1, speed in 4..9, maxMoveX in 0..14 and alpha in
        // 128..254.
        size = random.nextInt(MAX_SIZE - MIN_SIZE) + MIN_SIZE;
        initialSpeed = random.nextInt(MAX_SPEED - MIN_SPEED) + MIN_SPEED;
        currentSpeed = initialSpeed;
        maxMoveX = random.nextInt(MAX_MOVE_X) + MIN_MOVE_X;
        alpha = random.nextInt(MAX_ALPHA - MIN_ALPHA) + MIN_ALPHA;
        paint.setAlpha(alpha);
    }

    public void draw(Canvas canvas) {
        // posX and posY are both -1 only before the first reset, so this branch seeds the particle
        // and also recycles it once it passes the bottom.
        if (posX == -1 && posY == -1 || posY > canvas.getHeight()) {
            this.reset(canvas);
        } else {
            move();

            //start to slow down at the middle
            if (posY > canvas.getHeight() / 2) {
                // Below the middle, speed rises in steps towards MAX_MAX_SPEED as the particle
                // nears the bottom. Example: height 1000 and initialSpeed 5 give speedModifier 10
                // and interval 50. At posY 900, distance is 100 and step is 2, so speed becomes
                // 13; at the bottom edge it reaches 15.
                int distance = canvas.getHeight() - posY;
                int speedModifier = MAX_MAX_SPEED - initialSpeed;
                int interval = canvas.getHeight() / 2 / speedModifier;
                int step = distance / interval;
                currentSpeed = initialSpeed + (speedModifier - step);
            }

            // alpha falls by 25 each frame from its reset value, so squares fade, for example 200,
            // 175, 150. Bitmaps keep the alpha set in reset, because only the square branch
            // updates the paint.
            alpha -= ALPHA_FLICKER;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, posX, posY, paint);
            } else {
                paint.setAlpha(alpha);
                canvas.drawRect(posX, posY, posX + size, posY + size, paint);
            }

        }
    }

    /**
     * Rasterises the vector at its intrinsic size into an ARGB_8888 bitmap by drawing it onto a
     * Canvas backed by that bitmap.
     */
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }
}
