/*
 * Abstract chain whose then maps this Result type into a new chain through a ResultMapper.
 */
package app.databinding;

import com.google.android.gms.common.api.Result;

public abstract class ResultChain<R extends Result> {
    public abstract <S extends Result> ResultChain<S> then(ResultMapper<? super R, ? extends S> futureMapper);

}
