// Stand-in for the Facebook SDK's renamed token-key source (the preference keys of the refresh tokens).
package tokens

interface TokenStore {
    fun getRefreshTokenKey(): String

    fun getRefreshAccessTokenKey(): String
}
