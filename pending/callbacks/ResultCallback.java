/*
 * Single-method callback that receives a Result object when one is delivered.
 */
package callbacks;

import results.Result;

public interface ResultCallback {
    void accept(Result result);
}
