/*
 * Built once per report from a layer, a lifecycle stage and the exception.
 */
package com.special.synthesize.secret.manager.exception.assist

class ExceptionInfo(
    layer: ExceptionContract.Layer,
    lifecycle: ExceptionContract.Lifecycle,
    e: Exception
)
