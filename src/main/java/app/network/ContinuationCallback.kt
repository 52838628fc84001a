/*
 * Resumes one continuation from either of two callback styles. A task completion resumes it with
 * the task's exception or result, or calls m(null) when task.d is set. A Retrofit response resumes
 * it with the body or with an HttpException.
 */
package app.network

import H7.c_2
import H7.m_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import app.coroutine2.h_2

class ContinuationCallback(private val continuation: h_2<Any?>) : 
    c_2<Any?>, Callback<Any?> {

    override fun o(task: m_2<Any?>) {
        val exception = task.g()
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.d) {
            continuation.m(null)
        } else {
            continuation.resumeWith(Result.success(task.h()))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // isSuccessful means a 2xx status, and body() may still be null.
        if (response.raw().isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
