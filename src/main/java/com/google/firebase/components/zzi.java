/*
 * Runnable that delivers one event to one handler, taken from the key of a subscription map entry;
 * zzh creates one per handler per publish and runs it on that entry's executor.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

final class zzi implements Runnable {
  private final Map.Entry zza;
  private final Event zzb;

  private zzi(Map.Entry zza, Event zzb) {
    this.zza = zza;
    this.zzb = zzb;
  }

  public static Runnable zza(Map.Entry entry, Event event) {
    return new zzi(entry, event);
  }

  public final void run() {
    ((EventHandler) zza.getKey()).handle(zzb);
  }
}
