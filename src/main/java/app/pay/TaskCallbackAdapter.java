package app.pay;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Only onIntResult and onStatusOnly are overridable; every other callback throws
 * UnsupportedOperationException.
 */
final class TaskCallbackAdapter extends UnsupportedCallbackStub {

    final TaskCompletionSource taskSource;

    TaskCallbackAdapter(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    /**
     * Maps the reply to a task result. isSuccess() true with 3 gives Status.RESULT_INTERNAL_ERROR and a null result; 1 becomes
     * 2, so 1 is never delivered; any other value passes through, e.g. 5 stays 5.
     */
    @Override
    public final void onIntResult(Status status, int i) {
        if (status.isSuccess() && i == 3) {
            TaskUtil.trySetResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, taskSource);
        } else if (i == 1) {
            TaskUtil.trySetResultOrApiException(status, 2, taskSource);
        } else {
            TaskUtil.trySetResultOrApiException(status, i, taskSource);
        }
    }
}
