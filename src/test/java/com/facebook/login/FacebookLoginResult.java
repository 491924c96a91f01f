/*
 * Builds the result Intent of a successful Facebook sign-in, so a test can feed it to the app's
 * activity-result handling. The token and the request it answers carry the same email and
 * public_profile permissions and FacebookSdk's app id. The token string is "token-" plus the user
 * id, so tests with different ids get different tokens.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/* The result intent Facebook's login screen hands back; its classes are package-private, hence this package. */
public class FacebookLoginResult {
    public static Intent signedIn(String userId) {
        List<String> permissions = Arrays.asList("email", "public_profile");
        AccessToken token = new AccessToken("token-" + userId, FacebookSdk.getApplicationId(), userId, permissions, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, new HashSet<>(permissions),
                DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), "auth");
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
