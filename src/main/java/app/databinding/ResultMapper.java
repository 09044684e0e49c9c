/*
 * Maps one Result type to another, exposing the output as an Observable.
 */
package app.databinding;

import com.google.android.gms.common.api.Result;

public abstract class ResultMapper<R extends Result, S extends Result> {
    public abstract Observable<S> observable();
}
