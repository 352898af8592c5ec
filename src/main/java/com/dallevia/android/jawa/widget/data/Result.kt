package com.dallevia.android.jawa.widget.data

import com.dallevia.android.jawa.widget.data.model.LoggedInUser

/**
 * Holds the outcome of an operation: the data on success or the exception on error.
 */

sealed class Result {
    // hide the private constructor to limit subclass types (Success, Error)
    data class Success(val data: LoggedInUser) : Result()
    /**
     * Failure case; a when over Result needs only Success and Error branches.
     */
    data class Error(val exception: Exception) : Result()
}
