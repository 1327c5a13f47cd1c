/*
 * Runs measurement calls through a MeasurementManager and returns each pending result as a
 * SafeFuture. The status, attribution and trigger methods each build a new coroutine scope on
 * Dispatchers.Default, start a task object there that is given this repository, and wrap the
 * deferred result with MeasurementManager.asListenableFuture. The only state they share is the
 * manager field.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import concurrent.SafeFuture;

import coroutines.BuildersKt;
import coroutines.CoroutineScopeKt;
import coroutines.Dispatchers;

import kotlinlib.Intrinsics;

import measurement.DeletionRequest;
import measurement.MeasurementManager;
import measurementapi.SourceRequest;
import measurementapi.TriggerRequest;

/** Repository used in measurement API. */
public final class MeasurementRepository {
  /**
   * The client passed to the constructor; the task objects receive this repository rather than the
   * manager itself.
   */
  public final MeasurementManager manager;

  public MeasurementRepository(MeasurementManager client) {
    this.manager = client;
  }

  public SafeFuture observeStatus() {
    // Each call starts its own coroutine scope on Dispatchers.Default and hands back the pending
    // result wrapped as a SafeFuture.
    return MeasurementManager.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.Default), new StatusTask(this, null)));
  }

  /**
   * Only the attribution Uri goes through the null check; inputEvent is handed to the task
   * unchecked, so it may be null.
   */
  public SafeFuture reportAttribution(Uri uri, InputEvent inputEvent) {
    Intrinsics.checkNotNullParameter(uri, "attributionSource");
    return MeasurementManager.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.Default), new AttributionTask(this, uri, inputEvent, null)));
  }

  /**
   * Each call gets a fresh scope, so nothing here cancels or joins earlier trigger reports.
   */
  public SafeFuture reportTrigger(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, "trigger");
    return MeasurementManager.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.Default), new TriggerTask(this, uri, null)));
  }

  public SafeFuture registerSource(SourceRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    throw null;
  }

  public SafeFuture registerTrigger(TriggerRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    throw null;
  }

  public SafeFuture requestDeletion(DeletionRequest deletionRequest) {
    Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
    throw null;
  }
}
