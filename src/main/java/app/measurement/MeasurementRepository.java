package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import coroutines.Builders;

import dispatch.Dispatchers;

import future.AsyncResult;

import kotlinlib.Intrinsics;

import measurement.DeletionRequest;
import measurement.MeasurementManager;
import measurementapi.SourceRequest;
import measurementapi.TriggerRequest;

import scope.Scopes;

/** Repository used in measurement API. */
public final class MeasurementRepository {
  public final MeasurementManager manager;

  public MeasurementRepository(MeasurementManager client) {
    this.manager = client;
  }

  public AsyncResult observeStatus() {
    // Each call starts its own coroutine scope on Dispatchers.common and hands back the pending
    // result wrapped as an AsyncResult.
    return MeasurementManager.asListenableFuture(Builders.async(Scopes.create(Dispatchers.common), new StatusTask(this, null)));
  }

  public AsyncResult reportAttribution(Uri uri, InputEvent inputEvent) {
    // The label names the argument in the failure raised on null, before any work is scheduled.
    Intrinsics.checkNotNullParameter(uri, "attributionSource");
    return MeasurementManager.asListenableFuture(Builders.async(Scopes.create(Dispatchers.common), new AttributionTask(this, uri, inputEvent, null)));
  }

  public AsyncResult reportTrigger(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, "trigger");
    return MeasurementManager.asListenableFuture(Builders.async(Scopes.create(Dispatchers.common), new TriggerTask(this, uri, null)));
  }

  public AsyncResult registerSource(SourceRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    throw null;
  }

  public AsyncResult registerTrigger(TriggerRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    throw null;
  }

  public AsyncResult requestDeletion(DeletionRequest deletionRequest) {
    Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
    throw null;
  }
}
