package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import f8.Preconditions;

import coroutines.Builders;

import dispatch.Dispatchers;

import future.AsyncResult;

import measurement.DeletionRequest;
import measurementapi.MeasurementClient;
import measurementapi.SourceRequest;
import measurementapi.TriggerRequest;

import scope.Scopes;

/** Repository used in measurement API. */
public final class MeasurementRepository {
  public final com.bumptech.glide.c_2 manager;

  public MeasurementRepository(MeasurementClient client) {
    this.manager = client;
  }

  public AsyncResult observeStatus() {
    // Each call starts its own coroutine scope on Dispatchers.common and hands back the pending
    // result wrapped as an AsyncResult.
    return com.bumptech.glide.c_2.b(Builders.async(Scopes.create(Dispatchers.common), new StatusTask(this, null)));
  }

  public AsyncResult reportAttribution(Uri uri, InputEvent inputEvent) {
    // The label names the argument in the failure raised on null, before any work is scheduled.
    Preconditions.requireNotNull(uri, "attributionSource");
    return com.bumptech.glide.c_2.b(Builders.async(Scopes.create(Dispatchers.common), new AttributionTask(this, uri, inputEvent, null)));
  }

  public AsyncResult reportTrigger(Uri uri) {
    Preconditions.requireNotNull(uri, "trigger");
    return com.bumptech.glide.c_2.b(Builders.async(Scopes.create(Dispatchers.common), new TriggerTask(this, uri, null)));
  }

  public AsyncResult registerSource(SourceRequest request) {
    Preconditions.requireNotNull(request, "request");
    throw null;
  }

  public AsyncResult registerTrigger(TriggerRequest request) {
    Preconditions.requireNotNull(request, "request");
    throw null;
  }

  public AsyncResult requestDeletion(DeletionRequest deletionRequest) {
    Preconditions.requireNotNull(deletionRequest, "deletionRequest");
    throw null;
  }
}
