/*
 * Routes published events to the handlers subscribed for the event's class, running each handler
 * on the executor it was registered with. Until zza() is called, publish only queues events. zza()
 * then takes the queue out under the lock and republishes its events in order, and after that
 * publish dispatches at once. The type-to-handlers map is guarded by this object's lock, but
 * dispatch itself runs outside the lock. It iterates a per-type ConcurrentHashMap, whose weakly
 * consistent iteration tolerates concurrent subscribe and unsubscribe calls.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class zzh implements Publisher, Subscriber {
  @GuardedBy("this")
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> zza =
      new HashMap();

  // Events published before zza() is called are queued here.
  @GuardedBy("this")
  private Queue<Event<?>> zzb = new ArrayDeque();

  /**
   * Executor used by the two-argument subscribe.
   */
  private final Executor zzc;

  zzh(Executor zzc) {
    this.zzc = zzc;
  }

  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      // Testing and adding under the same lock that zza() uses means each event is either queued
      // before the swap and drained by zza(), or dispatched directly.
      if (zzb != null) {
        zzb.add(event);
        return;
      }
    }
    // Each handler entry becomes one task on its own executor; for example, two handlers for a
    // type give two execute calls.
    Iterator iterator = zza(event).iterator();
    while (true) {
      Iterator iterator2 = iterator;
      if (iterator2.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator2.next();
        ((Executor) entry.getValue()).execute(zzi.zza(entry, event));
      } else {
        return;
      }
    }
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> zza(
      Event<?> event) {
    // An unknown type yields an empty set, so publishing an event nobody subscribed to does
    // nothing.
    Map map = (Map) zza.get(event.getType());
    if (map == null) {
      return Collections.emptySet();
    }
    return map.entrySet();
  }

  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    // The handler is the map key, so subscribing the same handler again for a type replaces its
    // executor.
    if (!zza.containsKey(type)) {
      zza.put(type, new ConcurrentHashMap());
    }
    ((ConcurrentHashMap) zza.get(type)).put(handler, executor);
  }

  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    subscribe(type, zzc, handler);
  }

  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    if (!zza.containsKey(type)) {
      return;
    }
    ConcurrentHashMap handlerMap = (ConcurrentHashMap) zza.get(type);
    handlerMap.remove(handler);
    // An emptied per-type map is dropped, so later lookups for that type take the empty-set path.
    if (handlerMap.isEmpty()) {
      zza.remove(type);
    }
  }

  final void zza() {
    Queue queue;
    synchronized (this) {
      if (zzb != null) {
        queue = zzb;
        zzb = null;
      } else {
        queue = null;
      }
    }
    if (queue != null) {
      Iterator iterator = queue.iterator();
      while (true) {
        Iterator iterator2 = iterator;
        if (iterator2.hasNext()) {
          // zzb is already null here, so each queued event is dispatched directly rather than
          // queued again.
          publish((Event) iterator2.next());
        } else {
          return;
        }
      }
    }
  }
}
