/*
 * Provider that calls the factory's create with the stored container on every get, with no
 * caching; zzj wraps it so creation happens once.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class zzk implements Provider {
  private final ComponentFactory zza;
  private final ComponentContainer zzb;

  private zzk(ComponentFactory zza, ComponentContainer zzb) {
    this.zza = zza;
    this.zzb = zzb;
  }

  public static Provider zza(ComponentFactory factory, ComponentContainer container) {
    return new zzk(factory, container);
  }

  public final Object get() {
    return zza.create(zzb);
  }
}
