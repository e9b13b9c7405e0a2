// Stand-in for an R8-renamed name of Retrofit (retrofit2.Retrofit): create() makes the API
// interface that the caller asks for, handing on to the real Retrofit.
package app.api

import retrofit2.Retrofit

class ApiFactory(val retrofit: Retrofit) {
    inline fun <reified T> create(): T = retrofit.create(T::class.java)
}
