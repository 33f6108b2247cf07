/*
 * Runs one HTTP request at a time through a shared Apache HttpClient parameter set and header map.
 * requestSync blocks the caller, while request runs on an AsyncTask pool thread and reports
 * through the abstract callbacks a subclass supplies. The status field is the shared guard: both
 * entry points refuse to start while it is RUNNING and set it before executing, and their normal
 * finishing paths reset it to NONE. cancel() clears it early, which stops retry loops and
 * suppresses onPostExecute callbacks. Failures surface as numeric codes, either in exception
 * messages or passed to onRequestFailed. A separate HTTPS path uses HttpsURLConnection and can be
 * limited to one certificate file through getSSLSocketFactory.
 */
package cn.obvolor.network.httprequest;

import android.os.AsyncTask;

import cn.obvolor.log.CustomLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;

public abstract class AsyncHttp {
	
	private static final int CONNECTION_TIMEOUT = 8000;
	private static final int SOCKET_TIMEOUT = 8000;
	/**
	 * Retry limit for connect and socket timeouts. At 0, the first timeout sets retryTimes to 1,
	 * which already meets the limit, so each request is attempted once.
	 */
	private static final int MAX_RETRY_COUNT = 0;
	private static final String USER_AGENT = "ObvolorClient";
	/**
	 * Read chunk size for both Apache paths, and the starting capacity of the sync buffer when the
	 * body length is unknown.
	 */
	public static final int BUFFER_SIZE = 8192;
	
	/**
	 * Shared by every DefaultHttpClient this instance creates. The setters change it for clients
	 * built afterwards, including the per-attempt clients in the retry loops.
	 */
	private HttpParams httpParams;
	/**
	 * Extra headers added to each request passed to requestSync or request. A later value stored
	 * under the same key replaces the earlier one.
	 */
	private Map<String, String> httpHeaders;
	static final String tag = AsyncHttp.class.getName();
	
	/**
	 * 防止业务层多次调用
	 */
	ExcutingStatus status = ExcutingStatus.NONE;
	
	enum ExcutingStatus {
		NONE,
		RUNNING
	}
	
	/**
	 * Defaults are the user agent, UTF-8 for body and header charset, and 8000 ms socket and
	 * connect timeouts. getContentCharset later decides how response bytes become a String, so
	 * setContentCharset also changes decoding in requestSync and the HTTPS path.
	 */
	public AsyncHttp() {

		httpParams = new BasicHttpParams();
		setUserAgent(USER_AGENT);
		setContentCharset("UTF-8");
		setHttpElementCharset("UTF-8");
		setSoTimeout(SOCKET_TIMEOUT);
		setConnectionTimeout(CONNECTION_TIMEOUT);
		httpHeaders = new HashMap<String, String>();
	}
	
	public void setUserAgent(String agent) {
		HttpProtocolParams.setUserAgent(httpParams, agent);
	}
	
	public void setContentCharset(String charset) {
		HttpProtocolParams.setContentCharset(httpParams, charset);
	}
	
	public String getContentCharset() {
		return HttpProtocolParams.getContentCharset(httpParams);
	}
	
	public void setHttpElementCharset(String charset) {
		HttpProtocolParams.setHttpElementCharset(httpParams, charset);
	}
	
	public void setSoTimeout(int millisecondTimeout) {
		HttpConnectionParams.setSoTimeout(httpParams, millisecondTimeout);
	}
	
	public void setConnectionTimeout(int millisecondTimeout) {
		HttpConnectionParams.setConnectionTimeout(httpParams, millisecondTimeout);
	}
	
	public void setSocketBufferSize(int size) {
		HttpConnectionParams.setSocketBufferSize(httpParams, size);
	}
	
	public void setTcpNoDelay(boolean value) {
		HttpConnectionParams.setTcpNoDelay(httpParams, value);
	}
	
	/**
	 * Merges into the existing map instead of replacing it, so earlier headers stay unless an
	 * equal key overwrites them.
	 */
	public void setHttpHeaders(Map<String, String> headerLists) {
		httpHeaders.putAll(headerLists);
	}
	
	public void setHttpHeader(String key, String value) {
		httpHeaders.put(key, value);
	}

	/**
	 * Last request started by either entry point. cancel() aborts it, which can interrupt an
	 * execute blocked on another thread.
	 */
	private HttpUriRequest request;
	/**
	 * Set only by request(); cancel() cancels it and clears the field.
	 */
	private AsyncTask<HttpUriRequest, byte[], ResponseEntry> task;

	/**
	 * Returns the body of a 200 or 206 response, decoded with getContentCharset. Every failure
	 * ends in an exception whose message is a number: UnhandledHttpStatus carries the HTTP status,
	 * InvalidateHttpResponse a length or read code, and ConnectException the errorCode left by the
	 * execute loop.
	 */
	public String requestSync(HttpUriRequest request) {
		CustomLog.i(tag, "async request");

		// A second call while RUNNING, from either entry point, throws here, whereas request()
		// returns -1 instead.
		if(ExcutingStatus.RUNNING == status) {
			CustomLog.e(tag, "async request running...");
			throw new InvalidateOperateException("async request running...");
		}

		this.request = request;

		// Headers are added to the request object itself, before status changes, so a failure here
		// leaves status untouched.
		if (httpHeaders != null) {
			for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
				CustomLog.d(tag, "add request header, key:" + entry.getKey()
						+ ",value:" + entry.getValue());
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}
		
		status = ExcutingStatus.RUNNING;
		
		DefaultHttpClient client;
		HttpResponse response = null;
		// -65664 marks that no exception was caught; each catch overwrites it with the code for
		// its exception type.
		int errorCode = -65664;
		int retryTimes = 0;

		do {
			CustomLog.i(tag, "requestSync::call http client execute");

			// Reset on each attempt so a code from an earlier timeout cannot outlive a later
			// attempt.
			errorCode = -65664;

			// A fresh client per attempt picks up whatever httpParams holds at that moment.
			client = new DefaultHttpClient(httpParams);
			try {
				response = client.execute(request);
			} catch (ClientProtocolException e) {
				errorCode = -65537;
				CustomLog.e(tag, "http client execute fail, ClientProtocolException:"
								+ e.getMessage());
			} catch (IllegalStateException e) {
				errorCode = -65538;
				CustomLog
						.e(tag,
								"http client execute fail, IllegalStateException:"
										+ e.getMessage());
			} catch (ConnectTimeoutException e) {
				errorCode = -65540;
				CustomLog.e(tag, "http client execute fail, ConnectTimeoutException:"
								+ e.getMessage());
			} catch (SocketException e) {
				errorCode = -65544;
				CustomLog.e(tag, "http client execute fail, SocketException:"
								+ e.getMessage());
			} catch (SocketTimeoutException e) {
				errorCode = -65552;
				CustomLog.e(tag, "http client execute fail, SocketTimeoutException:"
								+ e.getMessage());
			} catch (IOException e) {
				errorCode = -65568;

				CustomLog.e(tag, "http client execute fail, IOException:"
								+ e.getMessage());
			} catch (IllegalArgumentException e) {
				errorCode = -65600;
				CustomLog.e(tag, "http client execute fail, IllegalArgumentException:"
								+ e.getMessage());
			}

			// Only connect and socket timeouts are candidates for another attempt; success and
			// every other caught error leave the loop at once.
			if (errorCode == -65540
					|| errorCode == -65552) {
				retryTimes += 1;

				if (retryTimes >= MAX_RETRY_COUNT) {
					break;
				}

				// cancel() from another thread sets NONE, which ends further attempts.
				if(status != ExcutingStatus.RUNNING) {
					break;
				}
			} else {
				break;
			}
		} while (true);

		if (response != null) {
			
			StatusLine statusLine = response.getStatusLine();
			if (statusLine != null) {
				int responseCode = statusLine.getStatusCode();
				
				// Only 200 and 206 count as success. For example, 304 resets status and throws
				// UnhandledHttpStatus("304").
				if (responseCode != 200 && responseCode != 206) {

					CustomLog.e(tag, "http response statusCode invalidate, status code:" + responseCode);
					status = ExcutingStatus.NONE;
					throw new UnhandledHttpStatus(Integer.toString(responseCode));
				}

				long contentLength = response.getEntity().getContentLength();

				// The right-hand test already excludes -1, so this rejects exactly the lengths
				// above Integer.MAX_VALUE or below -1. Both -1 (unknown) and 0..Integer.MAX_VALUE
				// pass, which keeps the int cast below in range.
				if ((-1 != contentLength || !response.getEntity().isChunked())
						&& (contentLength > Integer.MAX_VALUE || contentLength < -1)) {

					// invalidate content length
					CustomLog.e(tag, "invalidate http response content length");
					
					status = ExcutingStatus.NONE;
					throw new InvalidateHttpResponse(Integer.toString(-65792));
				}

				// An unknown length (-1) starts the buffer at 8192 bytes, and ByteArrayBuffer
				// grows as append needs more room.
				long arrayLen = contentLength;
				if (contentLength < 0) {
					arrayLen = BUFFER_SIZE;
				}

				int total = 0;
				ByteArrayBuffer httpResponseContent = new ByteArrayBuffer(
						(int) arrayLen);
				try {
					int len = 0;
					byte[] buf = new byte[BUFFER_SIZE];
					InputStream httpStream = response.getEntity().getContent();

					while ((len = httpStream.read(buf)) != -1) {
						httpResponseContent.append(buf, 0, len);
						total += len;
					}

					httpStream.close();
				} catch (IOException e) {
					CustomLog.e(tag, "read data error:" + e.getMessage());
					
					status = ExcutingStatus.NONE;
					throw new InvalidateHttpResponse(Integer.toString(-65568));
				}

				// Detects a truncated body: with Content-Length 1000 and only 600 bytes read, 600
				// < 1000 throws. With length -1 this check never fires.
				if (total < contentLength) {
					CustomLog.e(tag, "read http response error");
					
					status = ExcutingStatus.NONE;
					throw new InvalidateHttpResponse(Integer.toString(-65568));
				}
				
				// Reset before decoding, because a decoding failure is only logged and the method
				// still returns.
				status = ExcutingStatus.NONE;
				String result = "";
				// An unsupported charset leaves result as the empty string instead of throwing.
				try {
					result = new String(httpResponseContent.toByteArray(), getContentCharset());
				} catch (UnsupportedEncodingException e) {

					CustomLog.e(tag, "http response:" + e.getMessage());
				}
				return result;
			}
		}

		// Reached when execute produced no response, or when the response had no status line; in
		// the latter case errorCode is still -65664.
		CustomLog.e(tag, "http response body invalidate");
		
		status = ExcutingStatus.NONE;
		throw new ConnectException(Integer.toString(errorCode));
	}

	/**
	 * Starts the request on AsyncTask.THREAD_POOL_EXECUTOR and returns 0, or returns -1 without
	 * doing anything if one is already RUNNING. onStart and onReadData run on the pool thread
	 * inside doInBackground, while onRequestFinished and onRequestFailed run from onPostExecute,
	 * which AsyncTask delivers on the main thread.
	 */
	public int request(HttpUriRequest request) {
		CustomLog.i(tag, "async request");

		if(ExcutingStatus.RUNNING == status) {
			CustomLog.e(tag, "async request running...");
			return -1;
		}

		this.request = request;

		if (httpHeaders != null) {
			for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
				CustomLog.d(tag, "add request header, key:" + entry.getKey()
						+ ",value:" + entry.getValue());
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}
		
		status = ExcutingStatus.RUNNING;
		
		task = new AsyncTask<HttpUriRequest, byte[], ResponseEntry>() {

			@Override
			protected void onPostExecute(ResponseEntry entry) {

				// cancel() sets NONE before the task ends, so a result arriving after cancellation
				// fires no callback.
				if (status == ExcutingStatus.NONE) {
					CustomLog.w(tag, "async task already cancel");
					return;
				}
				
				AsyncHttp.this.status = ExcutingStatus.NONE;
				
				// Code 0 is set only by the successful read path. Any other code is either the
				// HTTP status, such as 404, or one of the negative error codes.
				if (0 == entry.code) {	
					CustomLog.i(tag, "http request finish");
					AsyncHttp.this.onRequestFinished(entry.response);
				} else {
					CustomLog.e(tag, "http request error, errorcode:" + entry.code);
					AsyncHttp.this.onRequestFailed(entry.code);
				}
			}

			// AsyncTask calls this instead of onPostExecute once cancel(true) has run, so a
			// cancelled task delivers nothing to the subclass.
			@Override
			protected void onCancelled(ResponseEntry entry) {
				CustomLog.w(tag, "async task onCancelled");

			}

			@Override
			protected ResponseEntry doInBackground(HttpUriRequest... params) {

				DefaultHttpClient client;
				HttpResponse response = null;

				int errorCode = -65664;
				int retryTimes = 0;

				do {
					CustomLog.i(tag, "doInBackground:: call http client execute ");
					errorCode = -65664;

					client = new DefaultHttpClient(httpParams);
					
					try {
						// params[0] is the request passed to executeOnExecutor, the same object
						// stored in the request field.
						response = client.execute(params[0]);
					} catch (ClientProtocolException e) {
						errorCode = -65537;
						CustomLog.e(tag, "http client execute fail, ClientProtocolException:" + e.getMessage());
					} catch (IllegalStateException e) {
						errorCode = -65538;
						CustomLog.e(tag,
								"http client execute fail, IllegalStateException:"
										+ e.getMessage());
					} catch (ConnectTimeoutException e) {
						errorCode = -65540;
						CustomLog.e(tag, "http client execute fail, ConnectTimeoutException:"
										+ e.getMessage());
					} catch (SocketException e) {
						errorCode = -65544;
						CustomLog.e(tag, "http client execute fail, SocketException:"
										+ e.getMessage());
					} catch (SocketTimeoutException e) {
						errorCode = -65552;
						CustomLog.e(tag, "http client execute fail, SocketTimeoutException:"
										+ e.getMessage());
					} catch (IOException e) {
						errorCode = -65568;
						CustomLog.e(tag, "http client execute fail, IOException:"
										+ e.getMessage());
					} catch (IllegalArgumentException e) {
						errorCode = -65600;
						CustomLog.e(tag, "http client execute fail, IllegalArgumentException:"
										+ e.getMessage());
					}

					if (errorCode == -65540
							|| errorCode == -65552) {
						retryTimes += 1;

						if (retryTimes >= MAX_RETRY_COUNT) {
							break;
						}

						if(status != ExcutingStatus.RUNNING) {
							break;
						}
					} else {
						break;
					}

				} while (true);

				if (response != null) {
					StatusLine statusLine = response.getStatusLine();
					if (statusLine != null) {
						int responseCode = statusLine.getStatusCode();

						if (responseCode != 200
								&& responseCode != 206) {
							
							CustomLog.e(tag, "http response statusCode invalidate, status code:"
											+ responseCode);
								
							// The status itself becomes the code, so onRequestFailed receives
							// positive HTTP codes and negative internal codes through the same
							// parameter.
							return new ResponseEntry(responseCode, null);
						}

						long contentLength = response.getEntity()
								.getContentLength();

						// Accepts any length from -1 to Integer.MAX_VALUE, the complement of the
						// requestSync check. This range also keeps the (int) cast passed to
						// onStart exact.
						if ((-1 == contentLength && response.getEntity()
								.isChunked())
								|| (contentLength <= Integer.MAX_VALUE && contentLength >= -1)) {

							boolean isGzip=false;
							// Only a Content-Encoding value exactly equal to gzip selects the
							// decompressing path; any other value is streamed as raw bytes.
							Header headGalnefen[] = response.getHeaders("Content-Encoding");
							for (Header he : headGalnefen)
							{
								if ("gzip".equals(he.getValue()))
								{
									isGzip=true;
									break;
								}
							}
							if (!isGzip){//gzip时过程中不通知上层
								AsyncHttp.this.onStart((int) contentLength);
							}
							CustomLog.d("tag","http response isGzip="+isGzip);

							int len = 0;
							int sum=0;
							byte[] buf = new byte[BUFFER_SIZE];
							// 设置临时超时时间
							try {
								// Writes to the shared httpParams, so it affects clients created
								// after this point.
								AsyncHttp.this.setSoTimeout(SOCKET_TIMEOUT);
								InputStream stream = response.getEntity().getContent();
								
								if(isGzip){
									GZIPInputStream gis= null;
									gis=new GZIPInputStream(stream);
									 // Decompressed text is decoded as UTF-8 regardless of
									 // getContentCharset. readLine drops line terminators, so each
									 // line is rejoined with \n, including after the last line.
									 // The whole body reaches onReadData(String) in one call, with
									 // no length check.
									 BufferedReader r = new BufferedReader(
									            new InputStreamReader(gis, "UTF-8"));
									        StringBuffer sb = new StringBuffer();
									        String line = "";
									        while ((line = r.readLine()) != null) {
									            sb.append(line).append("\n");
									        }
									        CustomLog.d("tag","http response content="+sb.toString());
									        AsyncHttp.this.onReadData(sb.toString());
					 
								}else{
									// buf is reused by the next read, so onReadData must consume
									// the first len bytes before returning. For example, a
									// 20000-byte body arrives in reads of at most 8192 bytes each.
									while ((len = stream.read(buf)) != -1) {
										AsyncHttp.this.onReadData(buf, len);
										sum += len;
									}
									// Same truncation rule as requestSync; with length -1, sum is
									// never smaller.
									if (sum < contentLength) {
										CustomLog.e(tag, "read http response error");
										return new ResponseEntry(-65568,null);
									}
								}
								
							} catch (IOException e) {
								CustomLog.e(tag, "read data error:" + e.getMessage());
								AsyncHttp.this.setSoTimeout(SOCKET_TIMEOUT);
								return new ResponseEntry(-65568, null);
							}
							AsyncHttp.this.setSoTimeout(SOCKET_TIMEOUT);
							// The entity has been read to its end by this point, so
							// onRequestFinished gets the response for its status line and headers,
							// not an unread body.
							return new ResponseEntry(0, response);
						}

						CustomLog.e(tag, "invalidate http response content length");
						
						return new ResponseEntry(-65792, null);
					}
				}

				CustomLog.e(tag, "http response body invalidate");
				
				// With no response, errorCode holds the last caught exception's code; a response
				// lacking a status line arrives here with -65664.
				return new ResponseEntry(errorCode, null);
			}
		};
		
		// The task is kept in the field so cancel() can reach it.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	
		return 0;
	}
	
	
	//=================================================================== 
	// HTTPS
	public String requestSyncWithHttps(String urlString, String pathCertificate, String requestMethod, String params) {

	     // Sends params as the body of requestMethod to urlString and returns the decoded body for
	     // 200 or 206, or the empty string for any other status. It uses its own 5000 ms timeouts
	     // and touches neither httpParams, the header map nor status, so cancel() does not affect
	     // it and it can run while another request is RUNNING.
	     URL url;

	    try {
	        url = new URL(urlString);
	    } catch (MalformedURLException e) {	       
	        CustomLog.d(tag,"requestSyncWithHttps URL error e="+e.toString());
	        throw new InvalidateOperateException(Integer.toString(-65600));
	    }


	    HttpsURLConnection connection;
	    try {
	        // The cast requires an https URL, since openConnection returns a different connection
	        // type for other schemes.
	        connection = (HttpsURLConnection) url.openConnection();
	    } catch (IOException e) {

	        CustomLog.d(tag,"requestSyncWithHttps openConnection error e="+e.toString());
	        throw new InvalidateOperateException(Integer.toString(-65568));
	    }

	    InputStream certificate;
	    try {

	    	// With a path, the connection trusts only the certificate in that file and uses
	    	// GalnefenHostnameVerifier.INSTANCE. With null, the connection keeps its default
	    	// socket factory and hostname verifier.
	    	if (pathCertificate!=null)
	    	{
	    		File file = new File(pathCertificate);

	    		certificate = new FileInputStream(file);

	    		if (certificate != null) {
	    			connection.setSSLSocketFactory(getSSLSocketFactory(certificate));
	    			connection.setHostnameVerifier(GalnefenHostnameVerifier.INSTANCE);
	    		}
	    	}

	    } catch (FileNotFoundException e) {

	        CustomLog.d(tag,"requestSyncWithHttps open file error e="+e.toString());
	        throw new InvalidateOperateException(Integer.toString(-65600));
	    }

	    connection.setReadTimeout(5000);
	    connection.setConnectTimeout(5000);

	    // DoOutput is enabled so that getOutputStream below can send params.
	    connection.setDoOutput(true);
	    connection.setDoInput(true);
	    connection.setUseCaches(false);
	    connection.setInstanceFollowRedirects(true);
	    try {
	        connection.setRequestMethod(requestMethod);

	    } catch (ProtocolException e) {	      
	        CustomLog.d(tag,"requestSyncWithHttps setRequestMethod error e="+e.toString());
	        throw new InvalidateOperateException(Integer.toString(-65537));
	    }

	    try {
	        connection.connect();
	    } catch (IOException e) {  
	        CustomLog.d(tag,"requestSyncWithHttps connect error e="+e.toString());
	        throw new InvalidateOperateException(Integer.toString(-65568));
	    }

	      DataOutputStream writer;
	        int code;
	        try {

	            writer = new DataOutputStream(connection.getOutputStream());

	            // writeBytes sends only the low eight bits of each char, so params goes out as
	            // single-byte text.
	            writer.writeBytes(params);

	            writer.flush();
	            writer.close();

	            // getResponseCode waits for the server's reply to the body just written.
	            code = connection.getResponseCode();
	        } catch (IOException e) {
	           
	            CustomLog.d(tag,"requestSyncWithHttps writeBytes error e="+e.toString());
	            throw new InvalidateOperateException(Integer.toString(-65568));
	        }
	        CustomLog.d(tag,"requestSyncWithHttps code="+code);

	        String s="";

	        // Any other status, such as 404, is only logged, and the method returns the empty
	        // string.
	        if (code == 200 || code == 206)
	        {
	            
	            try {


	                InputStream inputstream = connection.getInputStream();

	                ByteArrayOutputStream res=new ByteArrayOutputStream();

	                byte[] buff = new byte[1024];
	                int flag=0;

	                while ((flag=inputstream.read(buff))!=-1){

	                    res.write(buff, 0, flag);
	                }

	                if (res!=null)
	                {
	                    // Decoded with the same content charset that the Apache paths use.
	                    s =new String(res.toByteArray(), getContentCharset());

	                    CustomLog.d(tag,"s="+s);
	                    
	                    return s;
	                }else
	                {
	                    CustomLog.d("requestSyncWithHttps","空");

	                    inputstream.close();
	                    connection.disconnect();
	                }

	            } catch (IOException e) {
	                CustomLog.d(tag,"requestSyncWithHttps readResponse error e="+e.toString());
	                throw new InvalidateHttpResponse(Integer.toString(-65568));
	            }

	        }else {

	            CustomLog.e(tag,"requestSyncWithHttps 错误:"+code);
	        }
	        return s;	
	}


	/**
	 * 生成只信任给定证书的SSLSocketFactory，失败时返回null
	 */

	private static SSLSocketFactory getSSLSocketFactory(InputStream... certificates) {

	    // Any exception during parsing, key store setup or context setup is caught below, so
	    // callers receive null instead of an exception.
	    SSLSocketFactory ssfFactory = null;

	    try {
	        CertificateFactory factory = CertificateFactory.getInstance("X.509");
	        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
	        // load(null) initializes an empty key store, so the trust set holds only the
	        // certificates added in the loop.
	        keyStore.load(null);
	        int index = 0;
	        for (InputStream certificate : certificates) {
	            // Aliases are the stream positions 0, 1, 2 and so on, which keeps the entries
	            // distinct.
	            String certificateAlias = Integer.toString(index++);
	            keyStore.setCertificateEntry(certificateAlias, factory.generateCertificate(certificate));
	            
	            if(certificate!=null)
	            {
	                try {
	                    // Each stream is closed once its certificate is parsed; a failure to close
	                    // is only logged.
	                    certificate.close();
	                
	                } catch (IOException e) {
	                    CustomLog.d(tag,"getSSLSocketFactory error e="+e.toString());
	                }
	            }

	        }
	        SSLContext sslContext = SSLContext.getInstance("TLS");

	        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

	        trustManagerFactory.init(keyStore);
	        
	        // No key managers are supplied, so the context presents no client certificate.
	        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
	        
	        ssfFactory = sslContext.getSocketFactory();

	        } catch (Exception e) {
	        
	        CustomLog.d("kwwl","getSSLSocketFactory "+e.toString());
	        e.printStackTrace();
	    }

	    return ssfFactory;
}
	
	
	//=================================================================== 
	
	
	public void cancel() {
		CustomLog.i(tag, "async request cancel");
		
		if(status == ExcutingStatus.NONE){
			CustomLog.e(tag, "async request already cancel");
			return;
		}
		
		// Status goes to NONE first, so a retry loop stops, onPostExecute skips its callbacks, and
		// a new request may start. Only then is the stored request aborted and the task, if any,
		// cancelled with interruption.
		status = ExcutingStatus.NONE; 
		
		try {
			request.abort();
		} catch (UnsupportedOperationException e) {
			CustomLog.w(tag, "abort http request exception:" + e.getMessage());
		}
		
		if (null != task) {
			task.cancel(true);
			task = null;
		}
		
	}

	/**
	 * Carries the result from doInBackground to onPostExecute: code 0 with a response on success,
	 * otherwise a non-zero code and a null response.
	 */
	class ResponseEntry {

		private int code;
		private HttpResponse response;

		ResponseEntry(int code, HttpResponse response) {
			this.code = code;
			this.response = response;
		}
	}

	
	/**
	 * Called on the pool thread for each raw chunk of a non-gzip body.
	 */
	protected abstract void onReadData(byte[] buffer, int len);
	
	/**
	 * Called once on the pool thread with the whole decompressed body of a gzip response.
	 */
	protected abstract void onReadData(String content);
	
	/**
	 * Called from onPostExecute with an HTTP status or a negative error code.
	 */
	protected abstract void onRequestFailed(int errorCode);

	/**
	 * Called on the pool thread before any non-gzip body data arrives, with the Content-Length or
	 * -1.
	 */
	protected abstract void onStart(int totalStream);

	/**
	 * Called from onPostExecute after the whole body has already gone through onReadData.
	 */
	protected abstract void onRequestFinished(HttpResponse response);

}
