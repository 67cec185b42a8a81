/*
 * Opens the first camera of the chosen facing and configures it from the Builder's requests. It
 * streams NV21 preview frames into a pool of four buffers. A FrameProcessor keeps only the newest
 * waiting buffer, wraps it as a Vision Frame with id, timestamp and rotation, and passes it to the
 * detector on its own thread before returning the buffer to the camera. start and stop, serialised
 * by cameraLock, open and release the camera and start and join that thread; release also frees
 * the detector.
 */
package de.raldetec.app.ui.common.barcodetracker;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the device camera ({@link Camera}) into a preview surface and hands each preview frame to a
 * detector on a frame thread, dropping frames that arrive while the detector is busy.
 */
public class CameraSource {

    /**
     * Frames only arrive in queued buffers, so at most this many are out at once between the
     * camera, the waiting slot and the detector.
     */
    private static final int BUFFER_COUNT = 4;

    private final Context context;
    private final Detector<?> detector;
    /**
     * Guards camera, processor and processingThread across start, stop and the flash calls; Java
     * locks are reentrant, so start can call stop while holding it.
     */
    private final Object cameraLock = new Object();

    /**
     * Defaults used when the Builder leaves them are the back camera, 1024x768 and 30 fps; a null
     * focus or flash mode leaves the camera's own setting.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30f;
    private String focusMode;
    private String flashMode;

    private Camera camera;
    private Size previewSize;
    /**
     * Frame rotation in quarter turns, 0 to 3, computed in createCamera.
     */
    private int rotation;
    private FrameProcessor processor;
    private Thread processingThread;

    /**
     * Setters write straight into the single instance that build returns.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    public void start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            // While a camera is open, a second start does nothing.
            if (camera != null) {
                return;
            }
            // The processor must exist before createCamera, because the preview callback it sets
            // forwards frames to the processor.
            processor = new FrameProcessor();
            camera = createCamera();
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // If attaching the surface or starting the preview fails, the camera is released
                // before the exception is rethrown, so a later start can try again.
                stop();
                throw e;
            }
            // Started only after the preview runs; frames arriving earlier wait in the processor's
            // single slot.
            processingThread = new Thread(processor, "CameraSource frames");
            processingThread.start();
        }
    }

    public void stop() {
        synchronized (cameraLock) {
            if (processor != null) {
                // Ends the run loop first. join then waits for any detection in progress, so the
                // thread has given back its buffer before the camera is released.
                processor.finish();
            }
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the caller and goes on to release the
                    // camera.
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                // Clearing the callback before release stops further frames from reaching the
                // processor.
                camera.setPreviewCallbackWithBuffer(null);
                camera.release();
                camera = null;
            }
        }
    }

    public void release() {
        stop();
        // Stops first so no frame reaches the detector after the detector is released.
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public String getFlashMode() {
        synchronized (cameraLock) {
            // Reports the live camera's value while one is open, otherwise the mode the next start
            // will try to apply.
            return camera != null ? camera.getParameters().getFlashMode() : flashMode;
        }
    }

    public void setFlashMode(String mode) {
        synchronized (cameraLock) {
            // Remembered even when unsupported or when no camera is open; createCamera applies it
            // again if the device supports it.
            flashMode = mode;
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (supports(parameters.getSupportedFlashModes(), mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                }
            }
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the lowest camera id whose facing matches; the loop stops once one is found.
        for (int i = 0; i < Camera.getNumberOfCameras() && cameraId == -1; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
            }
        }
        if (cameraId == -1) {
            throw new IOException("No camera facing " + facing);
        }
        Camera newCamera = Camera.open(cameraId);
        Camera.Parameters parameters = newCamera.getParameters();

        // For example, a request of 1024x768 against 1280x720 (distance 256+48=304) and 960x720
        // (distance 64+48=112) picks 960x720.
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        // NV21 matches the format that FrameProcessor tags its frames with.
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (supports(parameters.getSupportedFocusModes(), focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (supports(parameters.getSupportedFlashModes(), flashMode)) {
            parameters.setFlashMode(flashMode);
        }

        // The display rotation constants 0 to 3, times 90, give degrees. Back camera: sensor 90
        // with display 90 gives (90-90+360)%360 = 0. Front camera: sensor 270 with display 0 gives
        // 270, and the display orientation is set to (360-270)%360 = 90.
        int displayDegrees = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
        int angle = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + displayDegrees) % 360
                : (info.orientation - displayDegrees + 360) % 360;
        // Quarter turns, e.g. 270 gives 3, the form the detector's Frame rotation takes.
        rotation = angle / 90;
        newCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - angle) % 360 : angle);
        parameters.setRotation(angle);
        newCamera.setParameters(parameters);

        // NV21 takes 12 bits per pixel, so 960x720 needs 960*720*12/8 + 1 = 1036801 bytes.
        int bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            newCamera.addCallbackBuffer(new byte[bufferSize]);
        }
        // Runs for each filled buffer and reads the processor field at call time, so it reaches
        // the processor created by the current start.
        newCamera.setPreviewCallbackWithBuffer((data, cam) -> processor.offer(data, cam));
        return newCamera;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        // The sum of the width and height differences decides. Ties keep the earlier size, and an
        // empty list throws IndexOutOfBoundsException.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                best = size;
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Ranges are in thousandths of a frame per second, so 30 becomes 30000. Against [15000,
        // 30000] (diff 15000) and [30000, 30000] (diff 0), the second range wins. With no ranges
        // the result is null and the frame rate stays untouched.
        int wanted = (int) (requestedFps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(wanted - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(wanted - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static boolean supports(List<String> modes, String mode) {
        // A null mode means none was requested, and a null list means the camera reports none.
        return mode != null && modes != null && modes.contains(mode);
    }

    /**
     * Hands frames from the camera callback to the detector thread through one slot guarded by
     * lock.
     */
    private class FrameProcessor implements Runnable {
        private final Object lock = new Object();
        /**
         * Timestamps count from this processor's creation, that is, from the start that made it.
         */
        private final long start = System.currentTimeMillis();
        private boolean active = true;
        private byte[] pending;
        private Camera pendingCamera;
        private int frameId;

        void offer(byte[] data, Camera cam) {
            synchronized (lock) {
                // If the detector is still busy, the older waiting buffer goes straight back to
                // the camera, so only the newest frame is kept.
                if (pending != null) {
                    pendingCamera.addCallbackBuffer(pending);
                }
                pending = data;
                pendingCamera = cam;
                lock.notifyAll();
            }
        }

        void finish() {
            synchronized (lock) {
                // run leaves its loop at the next check, even if a frame is waiting.
                active = false;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                Camera cam;
                Frame frame;
                synchronized (lock) {
                    // Sleeps until a frame arrives or finish is called; an interrupt ends the
                    // thread.
                    while (active && pending == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    data = pending;
                    cam = pendingCamera;
                    pending = null;
                    // Ids rise by one for each frame handed to the detector, so dropped frames
                    // leave no gaps.
                    frame = new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(frameId++)
                            .setTimestampMillis(System.currentTimeMillis() - start)
                            .setRotation(rotation)
                            .build();
                }
                try {
                    // Called outside the lock, so the camera callback can keep replacing the
                    // waiting frame during detection.
                    detector.receiveFrame(frame);
                } finally {
                    // The buffer goes back to the camera that filled it even if the detector
                    // throws, which keeps the pool of buffers full.
                    cam.addCallbackBuffer(data);
                }
            }
        }
    }
}
