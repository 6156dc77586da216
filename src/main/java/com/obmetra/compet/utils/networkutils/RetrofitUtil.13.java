package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements NetWorkUtils on top of ApiService. Each method issues one request and hands the raw
 * response string to the caller's NetCallBack. Every method calls useRetrofit or useHeaderRetrofit
 * and then initMap before it touches apiServices or map. Keep that order when adding a method.
 */
public class RetrofitUtil implements NetWorkUtils {

	/**
	 * This map is static, so every instance and every call shares it. Each onNext logs it when the
	 * response arrives, not when the request was sent. If another call has refilled it in the
	 * meantime, the log shows that later call's parameters.
	 */
	private static Map<String, String> map;
	private ApiService apiServices;

	/**
	 * Sends the profile fields as a multipart form built from partMap. The shared map is passed
	 * alongside it, separate from the parts.
	 */
	@Override
	public <T> void centerCompleteUserInfo(String url, String realName, String sex, String role, String school, String major, String signature, String avatarPath, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();

		//封装MultipartBody的参数,并使用RequestBody统一处理,最后得到一个请求的Map(Map<String, RequestBody> parts)
		Map<String, String> partMap = new HashMap<>();
		// Fixed value sent with every profile update, whatever the caller passes in.
		partMap.put("from", "4");
		partMap.put("real_name", realName);
		partMap.put("sex", sex);
		partMap.put("role", role);
		partMap.put("school", school);
		partMap.put("major", major);
		partMap.put("signature", signature);
		partMap.put("avatar", avatarPath);
		// Each string value in partMap is turned into a RequestBody, giving the parts map that the
		// multipart call takes.
		Map<String, RequestBody> parts = generateRequestBody(partMap);

		Observable<ResponseBody> responseBodyObservable = apiServices.centerCompleteUserInfo(map, parts);
		// The position of subscribeOn in the chain does not matter: the request still runs on the
		// io scheduler, and onNext and onError are delivered on the Android main thread.
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					// Completion is not forwarded. Callers only ever hear onSuccess or onError.
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						// Only a host-resolution failure, matched by substring, is turned into the
						// friendly offline message. Every other error message goes to the caller
						// unchanged.
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							// string() reads the whole body into memory, and OkHttp allows a body
							// to be read only once. Use rsp from here on instead of reading
							// responseBody again.
							String rsp = responseBody.string();
							// onSuccess runs before the log line, so the request is only logged if
							// the callback returns normally.
							callBack.onSuccess(rsp);
							LogcatUtil.d("centerCompleteUserInfo-请求详情",
									"方法名: centerCompleteUserInfo" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							// On a read failure this method only prints the stack trace, so the
							// callback receives neither onSuccess nor onError for this request.
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void goCareUser(String url, String touid, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		map.put("touid", touid);
		Observable<ResponseBody> rspBodyOb = apiServices.goCareUser(map);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("goCareUser-请求详情",
									"方法名: goCareUser" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void cancelCareUser(String url, String touid, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		// Unlike goCareUser, touid is not put into map here. It is handed to the service call as
		// its own argument.
		Observable<ResponseBody> rspBodyOb = apiServices.cancelCareUser(map, touid);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("cancelCareUser-请求详情",
									"方法名: cancelCareUser" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void findNewFriend(String url, int page, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		// The page is sent twice: as a string in map and as the int argument to findNewFriend.
		map.put("page", String.valueOf(page));
		Observable<ResponseBody> rspBodyOb = apiServices.findNewFriend(map, page);
		rspBodyOb.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("findNewFriend-请求详情",
									"方法名: findNewFriend" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void recordLocation(String url, String lat, String lng, final NetCallBack<T> callBack) {
		// This call needs two credentials: the edu token goes to useHeaderRetrofit, and the Saikr
		// API token is passed to the service call. A missing token of either kind becomes an empty
		// string, so the request is still sent.
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		map.put("lat", lat);
		map.put("lng", lng);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.recordLocation(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Both a null Throwable and a null message end up as the generic text, so
						// callBack.onError always gets a non-null string.
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("recordLocation-请求详情",
									"方法名: recordLocation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							// A read failure is passed to the caller. An IOException with no
							// message falls back to a fixed text, so onError never receives null.
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							callBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void getHonor(String url, final NetCallBack<T> callBack) {
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		//该参数固定传空字符串
		map.put("e_id", "");
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.getHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("getHonor-请求详情",
									"方法名: getHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							callBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void getEducation(String url, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		Observable<ResponseBody> responseBodyObservable = apiServices.getEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("getEducation-请求详情",
									"方法名: getEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void editHonor(String url, String contestLevel, String contestName, String honorId, String imgUrl, String ranking, final NetCallBack<T> callBack) {
		// The honor endpoints (getHonor, editHonor, deleteHonor, and also recordLocation) use the
		// header client and the API token. The education endpoints use the plain client.
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		map.put("contest_level", contestLevel);
		map.put("contest_name", contestName);
		map.put("h_id", honorId);
		// Only img_url is null-guarded, and a null imgUrl is sent as an empty string. The other
		// fields are put into the map exactly as the caller passes them.
		map.put("img_url", (imgUrl == null) ? "" : imgUrl);
		map.put("ranking", ranking);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.editHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("editHonor-请求详情",
									"方法名: editHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							callBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void deleteHonor(String url, String honor_id, final NetCallBack<T> callBack) {
		useHeaderRetrofit(url, LoginUtil.getEduToken() == null ? "" : LoginUtil.getEduToken());
		initMap();
		// The honor id is sent under the key h_id, the same key editHonor uses.
		map.put("h_id", honor_id);
		String token = LoginUtil.getSaikrApiToken() != null ? LoginUtil.getSaikrApiToken() : "";
		Observable<ResponseBody> responseBodyObservable = apiServices.deleteHonor(token, map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = (e != null) ? e.getMessage() : null;
						if (message != null && message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						} else if (message == null) {
							message = "网络异常";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("deleteHonor-请求详情",
									"方法名: deleteHonor" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
							String message = (e.getMessage() != null) ? e.getMessage() : "读取响应失败";
							callBack.onError(message);
						}
					}
				});
	}

	@Override
	public <T> void editEducation(String url, String begin_date, String degree, String edu_id, String end_date, String major, String school_id, String school_name, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		map.put("begin_date", begin_date);
		map.put("degree", degree);
		// The education id goes under e_id, the same key deleteEducation uses. getHonor sends that
		// key as an empty string.
		map.put("e_id", edu_id);
		map.put("end_date", end_date);
		map.put("major", major);
		map.put("school_id", school_id);
		map.put("school_name", school_name);
		Observable<ResponseBody> responseBodyObservable = apiServices.editEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("editEducation-请求详情",
									"方法名: editEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void deleteEducation(String url, String edu_id, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		map.put("e_id", edu_id);
		Observable<ResponseBody> responseBodyObservable = apiServices.deleteEducation(map);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("deleteEducation-请求详情",
									"方法名: deleteEducation" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void getMomentCommentList(String url, String instance_id, int page, int limit, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();
		map.put("page", String.valueOf(page));
		map.put("limit", String.valueOf(limit));
		// instance_id is passed as its own argument to the service call. Only page and limit
		// travel in map, converted to strings.
		Observable<ResponseBody> responseBodyObservable = apiServices.getMomentCommentList(map, instance_id);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("getMomentCommentList-请求详情",
									"方法名: getMomentCommentList" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	public <T> void addMomentComment(String url, String instance_id, String content, String parentId, String touid, final NetCallBack<T> callBack) {
		useRetrofit(url);
		initMap();

		//封装MultipartBody的参数,并使用RequestBody统一处理,最后得到一个请求的Map(Map<String, RequestBody> parts)
		Map<String, String> partMap = new HashMap<>();
		// The comment target is sent under the key c_id, even though the parameter is named
		// instance_id.
		partMap.put("c_id", instance_id);
		partMap.put("content", content);
		partMap.put("parent_id", parentId);
		partMap.put("touid", touid);
		Map<String, RequestBody> parts = generateRequestBody(partMap);

		// The comment fields travel as multipart parts. map only carries what initMap put into it.
		Observable<ResponseBody> responseBodyObservable = apiServices.addMomentComment(map, parts);
		responseBodyObservable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						String message = e.getMessage();
						if (message.contains("Unable to resolve host")) {
							message = "网络好像不太给力\n请确保你的手机已经联网";
						}
						callBack.onError(message);
						LogcatUtil.d("failed", "e:" + e);
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String rsp = responseBody.string();
							callBack.onSuccess(rsp);
							LogcatUtil.d("addMomentComment-请求详情",
									"方法名: addMomentComment" +
											"\n请求地址: " + url +
											"\n请求参数: " + map +
											"\n响应数据: " + rsp);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
