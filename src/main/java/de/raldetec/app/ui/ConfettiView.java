/*
 * Transparent SurfaceView, drawn above the window, that animates a list of Confetti on a
 * background thread. The surface callbacks start a RenderThread when the surface is created, and
 * stop and join it when the surface is destroyed. The thread repeatedly locks the canvas, clears
 * it, calls draw on every particle and posts the frame. setup fills the particle list, which the
 * render thread reads on every frame.
 */
package de.raldetec.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ConfettiView extends SurfaceView {

    private RenderThread renderThread;
    private final SurfaceHolder holder;
    private final List<Confetti> confettis = new ArrayList<>(0);
    /**
     * FPS is used as a minimum frame interval in milliseconds: frames are at least 30 ms apart,
     * about 33 frames per second.
     */
    private static final int FPS = 30;
    public static final int MAX_CONFETTI = 1000;
    public static final int MAX_SNOW = 40;
    public static final int MAX_UNICORNS = 20;



    private class RenderThread extends Thread {
        private boolean running;
        private long lastRenderTime = 0L;

        @Override
        public void run() {
            super.run();
            lastRenderTime = System.currentTimeMillis();
            while (running) {
                fpsBlocker();
                // lockCanvas returns null when the surface is unavailable; that frame is then
                // skipped and the loop continues.
                Canvas canvas = holder.lockCanvas(null);
                if (canvas != null) {
                    // Clearing with PorterDuff CLEAR erases the previous frame to full
                    // transparency, so only the particles show over what lies beneath.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    for (Confetti confetti : confettis) {
                        confetti.draw(canvas);
                    }
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        private void fpsBlocker() {
            // Sleeps for the rest of the 30 ms since the previous frame. For example, 12 ms after
            // the last frame it sleeps 18 ms. An interrupt only shortens the sleep.
            long diff = System.currentTimeMillis() - lastRenderTime;
            if (diff < FPS) {
                try {
                    Thread.sleep(FPS - diff);
                } catch (InterruptedException ignored) {
                }
            }
            lastRenderTime = System.currentTimeMillis();
        }

        public void setRunning(boolean running) {
            this.running = running;
        }
    }

    public ConfettiView(@NonNull Context context) {
        this(context, null);
    }

    public ConfettiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfettiView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        holder = getHolder();
        // Placing the surface on top, together with a TRANSPARENT format, lets the cleared pixels
        // show the content underneath.
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSPARENT);

        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A new thread is created on each surface creation, because a Thread can be
                // started only once.
                renderThread = new RenderThread();
                renderThread.setRunning(true);
                renderThread.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The loop is stopped and then joined, so no frame is drawn after the surface is
                // gone. An interrupt during join is ignored and the join is retried until the
                // thread ends.
                renderThread.setRunning(false);
                boolean retry = true;
                while (retry) {
                    try {
                        renderThread.join();
                        retry = false;
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        });
    }

    public void setup(Confetti.ConfettiType type) {
        int count;
        // BRONZE gets 20 particles, SNOW_FLAKE 40, and SILVER and GOLD 1000.
        switch (type) {
            case BRONZE:
                count = MAX_UNICORNS;
                break;
            case SNOW_FLAKE:
                count = MAX_SNOW;
                break;
            default:
                count = MAX_CONFETTI;
                break;
        }

        // Particles are appended, so calling setup again adds to the existing ones rather than
        // replacing them.
        for (int i = 0; i < count; i++) {
            confettis.add(new Confetti(getContext(), type));
        }
    }
}
