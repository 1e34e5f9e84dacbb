/*
 * Resumes FeatureStatusWorker.doWork. invokeSuspend saves the result, sets the sign bit of label
 * and calls doWork again with this object, from which doWork can read both.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.obvania.buttonmaster.workers.FeatureStatusWorker;

public final class FeatureStatusWorkerContinuation extends Continuation4 {
    public Object result;
    public int label;
    public final FeatureStatusWorker worker;

    public FeatureStatusWorkerContinuation(FeatureStatusWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
