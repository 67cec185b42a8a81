/*
 * Turns sensor shakes into an Observable that emits a Shake event for each shake. One detector is
 * started for the first subscriber, then stopped and cleared when that stream ends or is disposed.
 */
package de.raldetec.util

import android.content.Context
import android.hardware.SensorManager
import com.squareup.seismic.ShakeDetector
import io.reactivex.Observable
import javax.inject.Inject

class RxShakeDetector @Inject constructor(
    context: Context
) {
    private val sensorManager: SensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private var sd: ShakeDetector? = null

    fun observeShake(): Observable<Shake> {
        return Observable.create<Shake> {
            if (sd == null) {
                sd = ShakeDetector {
                    it.onNext(Shake())
                }
                sd?.start(sensorManager)
            }
        }.doFinally {
            // This runs on completion, error or disposal, so the next subscription starts a fresh
            // detector.
            sd?.stop()
            sd = null
        }
    }
}
