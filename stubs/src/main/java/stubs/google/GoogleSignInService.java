package stubs.google;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Google Sign-In service (README: "Stand-ins"). It plays Google's sign-in activity,
 * the one GoogleSignInClient.getSignInIntent() opens (SignInHubActivity): given that sign-in request,
 * it answers with the result Intent a signed-in Google account gives, the account (id, e-mail, given
 * and family name, granted scopes, an ID token) and a success status, in the extras
 * GoogleSignIn.getSignedInAccountFromIntent reads, and keeps the account as the signed-in one (what
 * GoogleSignIn.getLastSignedInAccount reads and GoogleSignInClient.signOut clears). No Google server is involved: the account id is
 * derived from the e-mail, and the ID token is a JWT with Google's claims signed with this stand-in's
 * own key (the app decodes it without verifying).
 */
public final class GoogleSignInService {
  public static final String SIGN_IN_ACTIVITY = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
  private static final byte[] KEY = new byte[32];

  static {
    new SecureRandom().nextBytes(KEY);
  }

  private GoogleSignInService() {
  }

  /** The result Intent (to deliver with RESULT_OK) of the sign-in request for this Google account. */
  public static Intent answer(Context context, Intent request, String email, String givenName, String familyName) {
    if (request.getComponent() == null || !SIGN_IN_ACTIVITY.equals(request.getComponent().getClassName())
        || request.getBundleExtra("config") == null) {
      throw new IllegalArgumentException("Not a Google sign-in request: " + request);
    }
    SignInConfiguration config = request.getBundleExtra("config").getParcelable("config");
    GoogleSignInOptions options = config.zba();
    String id = accountId(email);
    long now = System.currentTimeMillis() / 1000;
    String audience = options.getServerClientId() != null ? options.getServerClientId() : request.getPackage();
    String idToken = jwt("{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + audience + "\",\"sub\":\"" + id
        + "\",\"email\":\"" + email + "\",\"email_verified\":true,\"name\":\"" + givenName + " " + familyName
        + "\",\"given_name\":\"" + givenName + "\",\"family_name\":\"" + familyName + "\",\"iat\":" + now
        + ",\"exp\":" + (now + 3600) + "}");
    // GoogleSignInAccount's own factory (obfuscated as zaa in play-services-auth 21.4): id, ID token,
    // e-mail, display name, given name, family name, photo, expiry, obfuscated id, granted scopes.
    GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, email, givenName + " " + familyName,
        givenName, familyName, null, now + 3600, id, new HashSet<Scope>(options.getScopes()));
    // The library's signed-in-account store (obfuscated as zbn), where Google's sign-in activity keeps it.
    zbn.zba(context).zbc(options, account);
    return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
  }

  /** A Google account id (21 digits), the same for the same e-mail. */
  private static String accountId(String email) {
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
      return "1" + String.format("%020d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(20)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static String jwt(String payload) {
    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
    String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
      return head + "." + b64.encodeToString(mac.doFinal(head.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
