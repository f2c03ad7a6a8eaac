/* Stand-in for Recovery's RecoveryCallback (com.zxy.recovery), not served by Maven. */
package com.zxy.recovery.callback;

public interface RecoveryCallback {
    void stackTrace(String stackTrace);

    void cause(String cause);

    void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void throwable(Throwable throwable);
}
