/*
 * Wraps one object as a ComponentFactory whose create ignores the container and returns
 * Component.access$6100 applied to that object.
 */
package com.google.firebase.components;

final class zzc implements ComponentFactory {
  private final Object zza;

  private zzc(Object zza) {
    this.zza = zza;
  }

  public static ComponentFactory zza(Object o) {
    return new zzc(o);
  }

  public final Object create(ComponentContainer container) {
    return Component.access$6100(zza);
  }
}
