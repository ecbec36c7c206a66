/*
 * Builds TLS settings that trust only the certificates stored in the raw resource a_token. The
 * constructor parses them into a key store and SSLContext and keeps its socket factory in
 * sslSocketFactory. getOkHttpClientBuilder parses them again to get the X509TrustManager OkHttp
 * needs alongside the factory, and adds a token header to each request. Both paths also install
 * their factory as HttpsURLConnection's process-wide default, replacing any earlier default. Each
 * use opens the resource anew, because a stream can be read only once.
 */
package com.torvira.youe.util;

import android.content.Context;

import com.torvira.youe.App;
import com.torvira.youe.R;


import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTPS证书主动信任帮助类
 */

public class CustomTrust {

    private String CLIENT_KET_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";//证书密码
    /**
     * Assigned only in the constructor and read by callers directly.
     */
    public SSLSocketFactory sslSocketFactory;
    private Context context;


    public CustomTrust(Context context) {
        this.context = context;
        SSLContext sslContext = null;
        // try-with-resources closes the resource stream after the context is built, also when
        // parsing throws.
        try (InputStream certificatesInputStream = trustedCertificatesInputStream()) {
            /**
             * 下面的接口是 初始化加密套接字层的上下文对象 以及X509信任管理器
             */
            sslContext = getSSLContext(certificatesInputStream);

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sslSocketFactory = sslContext.getSocketFactory();
    }

    /**
     * 获取OKHttpClient建造者
     *
     * @return
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        // Returns a builder whose TLS accepts only chains anchored in the R.raw.a_token
        // certificates and which adds a token header to every request. Returns null if a
        // GeneralSecurityException or IOException occurs.
        OkHttpClient.Builder builder = null;
        try {
            //创建一个加密的套接字层的上下文对象
            SSLContext sslContext = SSLContext.getInstance("SSL");
            X509TrustManager trustManager;
            // The stream is closed as soon as the certificates are read; the trust manager keeps
            // them in its own key store.
            try (InputStream certificatesInputStream = trustedCertificatesInputStream()) {
                trustManager = trustManagerForCertificates(certificatesInputStream);
            }
            //初始化这个上下文中存放的 key:证书
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            //将SSL上下文中存放的证书信息 转化为套接字对象 并保存在Https连接中
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)//以生成的加密套接字层的上下文对象的工厂 与 自定义的信任证书检查器的实例 初始化这个上下文对象的工厂
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request originalRequest = chain.request();
                            Request.Builder builder = originalRequest.newBuilder();
                            // TokenUtil is queried on every request, not when the builder is made,
                            // so a token stored later is used by later requests. header replaces
                            // any existing token header, and the method and body are carried over
                            // unchanged.
                            builder.header("token", TokenUtil.getToken(App.getInstance())).method(originalRequest.method(), originalRequest.body());
                            Request request = builder.build();
                            return chain.proceed(request);
                        }
                    });
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * 获取sslContext
     *
     * @param trustedCertificatesInputStream
     * @return
     * @throws GeneralSecurityException
     * @throws IOException
     */
    private SSLContext getSSLContext(InputStream trustedCertificatesInputStream)
            throws GeneralSecurityException, IOException {
        //证书工厂类 这里是生成.509认证的工厂
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        //以流的形式 将证书存入工厂类中 返回一个证书集合
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(
                trustedCertificatesInputStream);
        // This stops an empty resource from producing a key store that trusts nothing.
        // IllegalArgumentException is unchecked, so the constructor's catch blocks do not handle
        // it.
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        // Put the certificates a key store.
        //将验证字符串转化为字符数组的形式
        char[] password = CLIENT_KET_PASSWORD.toCharArray();
        //生成一个空的密钥库
        KeyStore keyStore = newEmptyKeyStore(password);
        //从证书集合中提取证书  逐条保存到密钥库
        int index = 0;
        // Aliases are the running index as text ("0", "1", and so on), so each certificate gets
        // its own entry instead of overwriting an earlier one.
        for (Certificate certificate : certificates) {
            //以 index 作为证书的别名 键入到数字证书实体中
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate); //key:证书  特征:数字证书
        }

        //密匙管理架构
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        //将密匙工具和 生成的钥之密码 放到 密匙管理架构
        keyManagerFactory.init(keyStore, password);
        //配置信任管理 默认的架构
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        //将 密钥工具放到 配置信任证书管理架构中
        trustManagerFactory.init(keyStore);
        //获取一组证书管理信任器
        TrustManager[] trustManagers= trustManagerFactory.getTrustManagers();
        //确保信任管理信任器的 长度为一 并且是X509接口
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            // The trust factory was initialized with only this key store, so these certificates
            // are its sole trust anchors. Anything other than exactly one X509TrustManager throws
            // IllegalStateException, which also passes through the constructor's catches.
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        //创建一个加密的套接字层的上下文对象
        SSLContext sslContext = SSLContext.getInstance("SSL");
        //初始化这个上下文中存放的 key:证书
        sslContext.init(null, trustManagers, new SecureRandom());
        //将SSL上下文中存放的证书信息 转化为套接字对象 并保存在Https连接中
        HttpsURLConnection.setDefaultSSLSocketFactory (sslContext.getSocketFactory());
        // Before returning, the factory was made the default for every HttpsURLConnection in the
        // process.
        return sslContext;
    }

    //获取证书流文件（raw文件中）
    private InputStream trustedCertificatesInputStream() {
        // openRawResource returns a fresh stream on each call; callers close it with
        // try-with-resources.
        InputStream cerFile = context.getResources().openRawResource(R.raw.a_token);
        return cerFile;
    }

    /**
     * 获取具有信任证书集合的 X509信任证书管理器
     *
     * @param in
     * @return
     * @throws GeneralSecurityException
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws GeneralSecurityException {
        //证书工厂类 这里是生成.509认证的工厂
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        //以流的形式 将证书存入工厂类中 返回一个证书集合
        Collection<? extends Certificate> certificates = certificateFactory.generateCertificates(in);
        // The steps match getSSLContext, except that the single X509TrustManager itself is
        // returned and no default factory is installed.
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException("expected non-empty set of trusted certificates");
        }

        // Put the certificates a key store.
        //将验证字符串转化为字符数组的形式
        char[] password = "password".toCharArray();
        //生成一个空的密钥库
        KeyStore keyStore = newEmptyKeyStore(password);
        //从证书集合中提取证书  逐条保存到密钥库
        int index = 0;
        for (Certificate certificate : certificates) {
            //以 index 作为证书的别名 键入到数字证书实体中
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }

        // Use it to build an X509 trust manager.
        //密匙管理架构
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        //将密匙工具和 生成的钥之密码 放到 密匙管理架构
        keyManagerFactory.init(keyStore, password);
        //配置信任管理 默认的架构
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        //将 密钥工具放到 配置信任证书管理架构中
        trustManagerFactory.init(keyStore);
        //获取一组证书管理信任器
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        //确保信任管理信任器的 长度为一 并且是X509接口
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        // The check above guarantees this cast succeeds.
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * 生成一个空的密钥库
     * @param password
     * @return
     * @throws GeneralSecurityException
     */
    private KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            //得到密钥仓库的实例 传入仓库数据格式
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The key store type is the platform default from KeyStore.getDefaultType.
            InputStream in = null; // By convention, 'null' creates an empty key store.
            //加载密钥仓库
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            // A null stream involves no I/O, so an IOException is treated as impossible and
            // rethrown unchecked instead of being declared.
            throw new AssertionError(e);
        }
    }
}
