/*
 * Checks a server certificate chain by first refusing a null or empty chain and then handing it to
 * the platform's default X509 trust manager, which is built fresh on every call from a
 * TrustManagerFactory using the default algorithm and the system key store.
 */
package com.torvira.youe.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

//自定义TrustManager
/*        判断服务器传过来的证书是否是null还有就是否为空，再交由系统默认的TrustManager校验证书链。*/
public class CustomTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A missing or empty chain is refused with an unchecked IllegalArgumentException, not a
        // CertificateException, before any factory work is done.
        if (chain == null || chain.length == 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null or empty");
        }

        TrustManagerFactory factory;
        try {
            factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the default trust store; a failure
            // while setting up the factory is rethrown wrapped in a CertificateException.
            factory.init((KeyStore) null);
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Only the first X509TrustManager is consulted: if it throws, the chain is rejected, and
        // otherwise the method returns; reaching the end of the loop means none was found.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                return;
            }
        }
        throw new CertificateException("checkServerTrusted: no default X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
