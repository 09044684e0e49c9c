/*
 * Abstract ResultCallback base for Result types; it adds no members.
 */
package app.databinding;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public abstract class ResultBase<R extends Result> implements ResultCallback<R> {
}
