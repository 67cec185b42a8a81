/*
 * Lazily creates one value through a zzk provider and caches it. zza is a private sentinel meaning
 * not yet created, so a factory result of null still counts as created. The delegate provider is
 * cleared after the first creation, so the factory runs at most once per instance.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class zzj<T> implements Provider<T> {
  private static final Object zza = new Object();
  private volatile Object zzb = zza;
  private volatile Provider<T> zzc;

  zzj(ComponentFactory<T> componentFactory, ComponentContainer componentContainer) {
    this.zzc = zzk.zza(componentFactory, componentContainer);
  }

  // Creates the value once, using double-checked locking.
  public final T get() {
    Object zzb = this.zzb;
    if (zzb == zza) {
      synchronized (this) {
        zzb = this.zzb;
        if (zzb == zza) {
          Object obj = this.zzc.get();
          this.zzb = obj;
          zzb = obj;
          this.zzc = null;
        }
      }
    }
    return (T) zzb;
  }
}
