package cn.obvolor.butelopensdk;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Galnefen SDK 对外的开放接口
 */
public class GalnefenOpenSDK {
	private final String TAG = getClass().getName();

	private ScreenShareControl mScreenShareControl;
	private SMSDKControl mSMSDKControl;
	private MeetingControl mMeetingControl;
	private MeetingInfo mMeetingInfo;
	private Timer renderVideoTimer;
	private TimerTask renderVideoTimerTask;
	private GeoMetryControl mGeoMetryControl;

	/**
	 * 当前正在执行的会议控制操作
	 */
	private int mMeetingControlOperation;

	/**
	 * Every public call returns -5 until this becomes INITED.
	 */
	private InitStatus mInitStatus = InitStatus.NULL;


	private String mToken;

	/**
	 * 判断白板工具是否拉取白板
	 */
	private boolean mWhiteBoardFlag = true;

	private List<GalnefenOpenSDKOperationListener> mAskForOpenMicPhoneListenerList = new ArrayList<>();

	/**
	 * 会议控制操作回调
	 */
	public interface GalnefenOpenSDKOperationListener {
		/**
		 * 操作成功
		 * 
		 * @param object
		 */
		void onOperationSuc(Object object);

		/**
		 * 操作失败
		 * 
		 * @param object
		 *            说明为何会操作失败，或者并非直接返回，而是要等待处理完后再返回的 object
		 */
		void onOperationFail(Object object);

	}

	private enum InitStatus {
		NULL, INITED
	}

	/**
	 * 停止本地渲染
	 * 
	 * @param mediaType
	 *            视讯流类型
	 * 
	 * @return 错误码
	 * 
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-2, "当前没有发言")
	 * 
	 * (-5, "error.未进行初始化!")
	 * 
	 * 其他: 停止本地渲染的结果
	 *         </pre>
	 */
	public int stopLocalVideo(int mediaType) {

		int errorCode = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopLocalVideo() " + "停止本地渲染 "
				+ "mediaType: " + mediaType);

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			errorCode = -5;

		} else {

			SpeakerInfo speaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);

			if (null == speaker) {

				CustomLog.w(TAG, "error! 当前没有发言");

				errorCode = -2;

			} else {

				CustomLog.d(TAG, "speaker = " + speaker.toString());

				final int streamId = speaker
						.getSreamIdByMediaType(mediaType);

				CustomLog.d(TAG, "stopLocalVideo streamType="
						+ mediaType + "streamId=" + streamId);

				if (streamId == -1) {

					CustomLog.w(TAG, "该视讯号没有对应的流信息发布");

					// A missing stream still counts as success, and the stream cleanup below runs
					// anyway.
					errorCode = 0;

				} else {

					int result = mSMSDKControl.unPublish(streamId);
					if (result == 0) {
						CustomLog.i(TAG, "GalnefenOpenSDK 取消发布流成功. " + "streamId: "
								+ streamId);
					} else {
						CustomLog.w(TAG, "GalnefenOpenSDK 取消发布流失败. " + "streamId: "
								+ streamId + " | result: " + result);
					}
					// An unPublish failure is only logged; the result returned is that of stopping
					// the local render.
					errorCode = mSMSDKControl.stopRenderLocalVedio(streamId,
									mediaType);

				}
				// Media type 1 drops resources 100 and 200, and type 3 drops 300 and 350 and
				// clears the screen share stream id to -1.
				if (mediaType == 1) {
					speaker.removeStreamInfo(100);
					speaker.removeStreamInfo(200);
					CustomLog.i(TAG, "stopLocalVideo 移除视频流，删除accountId信息");
				} else if (mediaType == 3) {
					speaker.setScreenShareInfo(2);
					mScreenShareControl.setStreamId(-1);
					speaker.removeStreamInfo(300);
					speaker.removeStreamInfo(350);
					CustomLog.i(TAG, "stopLocalVideo 移除文档流");
				}
				if (speaker.getmStreamsInfo().size() <= 0) {
					CustomLog.i(TAG, "stopLocalVideo 已无视频流信息,删除发言者信息");
					// The speaker entry is kept while speak status is true, even after its last
					// stream is gone.
					if (mMeetingInfo.getSpeakStatus() != true) {
						mMeetingInfo
								.removeSpeaker(mMeetingInfo.accountId);
					}
				}
				CustomLog.i(TAG, "mMeetingInfo..."
						+ mMeetingInfo.getSpeakers().size());
			}
		}

		return errorCode;
	}

	/**
	 * 开始渲染远端视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型 0：预留
	 * 
	 *            1：视频流
	 * 
	 *            2：音频流
	 * 
	 *            3：文档流
	 * 
	 * @param surfaceView
	 *            渲染到的surfaceview
	 * @return int
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-1, "accountId 为空，或者accountId是自己")
	 * 
	 * (-2, "该视讯号没有发言")
	 * 
	 * (-3, "该视讯号没有对应的流信息发布")
	 * 
	 * (-4, "mediaType参数错误")
	 * 
	 * (-5, "error.未进行初始化!")
	 * </pre>
	 **/
	public int startRemoteVideo(String accountId, int mediaType,
			SurfaceView surfaceView) {

		int ret = -1;

		// surfaceView must not be null, because it is dereferenced here before the init check.
		CustomLog.i(TAG, "GalnefenOpenSDK::startRemoteVideo() " + "accountId: "
				+ accountId + " | StreamType: " + mediaType + " surfaceView: "
				+ surfaceView.toString());

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			// An empty id or the local account's own id leaves ret at -1.
			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.w(TAG, "该视讯号没有发言，无法开始渲染");

					ret = -2;

				} else {
					// 开启视频或者文档视频的渲染
					if (mediaType == 1
							|| mediaType == 3) {

						int streamId = speaker
								.getSreamIdByMediaType(mediaType);

						if (streamId == -1) {

							CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
							ret = -3;

						} else {
							// For document streams, a 2 s refresh task is started before
							// rendering, so startRemoteVideo and stopRemoteVideo should be called
							// in pairs.
							if (mediaType == 3) {
								if (getRenderVideoInfo(accountId, mediaType) != null) {
									speaker.setDocVideoParam(getRenderVideoInfo(
											accountId, mediaType));
								}
								setRenderVideoTimeTask(accountId, mediaType, speaker);
								if (mWhiteBoardFlag) {
									StreamInfo streamInfo = speaker
											.getStreamInfoByMediaType(mediaType);
									if (streamInfo != null) {
										int shareType = streamInfo
												.getShareType();
										CustomLog
												.d(TAG,
														"GalnefenOpenSDK::startRemoteVideo() shareType="
																+ shareType);
										mGeoMetryControl
												.setGraphicManagerActor(streamInfo
														.getShareType());
										// Share types -1 and 0 are not registered with the
										// whiteboard control, though the graphic manager actor is
										// still set above.
										if (shareType != -1&&shareType != 0) {
											int frameStreamID = mSMSDKControl
													.getFrameWorkStreamID(streamId);
											CustomLog
													.i(TAG,
															"GalnefenOpenSDK::startRemoteVideo() "
																	+ "streamId: "
																	+ streamId
																	+ " | frameStreamID: "
																	+ frameStreamID);
											// The speaker's account id must parse as an integer,
											// or this throws NumberFormatException after the timer
											// has already been started.
											mGeoMetryControl.addStreamInfo(
													surfaceView,
													Integer.parseInt(speaker
															.getAccountId()),
													frameStreamID);

										}
									}

								}
							}
							ret = mSMSDKControl.startRenderRemoteVedio(streamId,
									mediaType, surfaceView);
						}
					} else {
						CustomLog
								.w(TAG,
										"Warning! mediaType不是视频或者文档视频，不支持开启远端渲染");
						ret = -4;
					}
				}
			} else {

				CustomLog.w(TAG, "参数错误 accoutId不能为空，且不是自己: "
						+ accountId);
			}
		}

		return ret;
	}

	/**
	 * 每 2 秒刷新一次文档视频参数，有变化时通知监听者
	 */
	private void setRenderVideoTimeTask(final String accountId,
			final int streamType, final SpeakerInfo speaker) {
		renderVideoTimer = new Timer();
		renderVideoTimerTask = new TimerTask() {

			@Override
			public void run() {
				int setResult = -1;
				if (getRenderVideoInfo(accountId, streamType) != null) {
					setResult = speaker.setDocVideoParam(getRenderVideoInfo(
							accountId, streamType));
				}
				// Only a return of 1 from setDocVideoParam triggers a notification; any other
				// value, or no render info at all, stays silent.
				if (setResult == 1) {
					Message msg = new Message();
					msg.what = 0x1a0a;
					msg.obj = accountId;
					videoParamUpdateHandler.sendMessage(msg);
				}
			}
		};
		// The task starts at once and repeats every 2000 ms on the timer's own thread, so it hands
		// changes to the handler instead of notifying listeners directly.
		renderVideoTimer.schedule(renderVideoTimerTask, 0, 2000);
	}

	/**
	 * This handler is bound to the looper of the thread that builds this object, so code 64
	 * notifications reach listeners on that thread, not on the timer thread.
	 */
	private Handler videoParamUpdateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0x1a0a:
				handleNotifyListenerListOnNotify(
						64, (String) msg.obj);

				break;
			default:
				break;
			}

		}

	};

	/**
	 * 停止渲染白板视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型
	 * @return int
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-1, "accountId 为空，或者accountId是自己")
	 * 
	 * (-2, "该视讯号没有发言")
	 * 
	 * (-5, "error.未进行初始化!")
	 *         </pre>
	 */
	public int stopWhiteBoardVideo(String accountId, int mediaType) {

		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopWhiteBoardVideo() "
				+ "accountId: " + accountId + " | StreamType: " + mediaType);
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "GalnefenOpenSDK::stopWhiteBoardVideo() "
					+ "error ! 未进行初始化 " + "initStatus: " + mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.e(TAG,
							"GalnefenOpenSDK::stopWhiteBoardVideo()"
									+ "该视讯号没有发言，无法停止渲染");

					ret = -2;

				} else {

					int streamId = speaker.getSreamIdByMediaType(mediaType);

					if (streamId == -1) {

						CustomLog.w(TAG,
								"GalnefenOpenSDK::stopRemoteVideo()"
										+ "该视讯号没有对应的流信息发布");

					}

					// Unlike stopRemoteVideo, this method keeps stream infos, the speaker entry
					// and the refresh timer, and it returns 0 even when no stream is found.
					if (mediaType == 1
							|| mediaType == 3) {
						if (streamId != -1) {
							mSMSDKControl.stopRenderRemoteVideo(streamId);
						}
					}

					ret = 0;

				}

			} else {

				CustomLog.e(TAG,
						"GalnefenOpenSDK::stopWhiteBoardVideo()"
								+ "参数错误 accoutId不能为空，且不是自己: " + accountId);
			}

		}

		return ret;
	}

	/**
	 * 开始渲染白板视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型 1：视频流 3：文档流
	 * @param surfaceView
	 *            渲染到的surfaceview
	 * @return int
	 *         <pre>
	 * (0,"成功")
	 * (-1, "accountId 为空，或者accountId是自己")
	 * (-2, "该视讯号没有发言")
	 * (-3, "该视讯号没有对应的流信息发布")
	 * (-4, "mediaType参数错误")
	 * (-5, "error.未进行初始化!")
	 * </pre>
	 **/
	public int startWhiteBoardVideo(String accountId, int mediaType,
			SurfaceView surfaceView) {

		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::startWhiteBoardVideo() "
				+ "accountId: " + accountId + " | StreamType: " + mediaType
				+ " surfaceView: " + surfaceView.toString());
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.w(TAG, "该视讯号没有发言，无法开始渲染");

					ret = -2;

				} else {

					// 开启视频或者文档视频的渲染
					if (mediaType == 1
							|| mediaType == 3) {

						int streamId = speaker
								.getSreamIdByMediaType(mediaType);

						if (streamId == -1) {

							CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
							ret = -3;

						} else {
								
							// Same as startRemoteVideo, but with no refresh timer and no
							// whiteboard registration.
							ret = mSMSDKControl.startRenderRemoteVedio(streamId,
									mediaType, surfaceView);
                        }
					} else {
						CustomLog
								.w(TAG,
										"Warning! mediaType不是视频或者文档视频，不支持开启远端渲染");
						ret = -4;
					}

				}

			} else {

				CustomLog.w(TAG, "参数错误 accoutId不能为空，且不是自己: "
						+ accountId);

			}

		}

		return ret;
	}

	/**
	 * 停止渲染远端视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型
	 * @return int
	 *         <pre>
	 * (0, 成功)
	 * (-1, "accountId 为空，或者accountId是自己")
	 * (-2, "该视讯号没有发言")
	 * (-5, "error.未进行初始化!")
	 *         </pre>
	 */
	public int stopRemoteVideo(String accountId, int mediaType) {

		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopRemoteVideo() " + "accountId: "
				+ accountId + " | StreamType: " + mediaType);
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo() "
					+ "error ! 未进行初始化 " + "initStatus: " + mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
							+ "该视讯号没有发言，无法停止渲染");

					ret = -2;

				} else {

					int streamId = speaker.getSreamIdByMediaType(mediaType);

					if (streamId == -1) {

						CustomLog.w(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
								+ "该视讯号没有对应的流信息发布");
					}

					if (mediaType == 1
							|| mediaType == 3) {
						if (streamId != -1) {
							mSMSDKControl.stopRenderRemoteVideo(streamId);
						}
					}
					// Only type 1 removes the speaker entry once it has no streams left; type 3
					// leaves the entry in place.
					if (mediaType == 1) {
						clearSpeakerSubscribeStrems(speaker);
						CustomLog.i(TAG, "stopRemoteVideo 移除视频流");
						if (speaker.getmStreamsInfo().size() <= 0) {
							CustomLog.i(TAG, "stopRemoteVideo 已无视频流信息,删除发言者信息");
							mMeetingInfo.removeSpeaker(accountId);
						}
					} else if (mediaType == 3) {
						if (mWhiteBoardFlag) {
							StreamInfo streamInfo = speaker
									.getStreamInfoByMediaType(mediaType);
							if (streamInfo != null) {
								int shareType = streamInfo.getShareType();
								if (shareType != -1&&shareType != 0) {
									CustomLog.i(TAG,
											"stopRemoteVideo 告知图元管理模块 shareType="
													+ shareType);
									mGeoMetryControl.removeStreamInfo(
											Integer.parseInt(mMeetingInfo.accountId),
											mSMSDKControl.getFrameWorkStreamID(streamId));
								}
							}
						}
						// Unsubscribe and the frame stream id lookup above must run before the
						// stream info is removed on the next lines, because once it is removed the
						// lookup by media type returns -1.
						mSMSDKControl.unSucscribe(speaker
								.getSreamIdByMediaType(3));
						speaker.removeStreamInfoByMediaType(mediaType);
						// 文档视讯停止时，同时删除其关联的辅流
						speaker.removeStreamInfoByMediaType(4);
						CustomLog.i(TAG, "stopRemoteVideo 移除文档流");
					}

					// The refresh timer is cancelled for every media type, not only for type 3.
					if (null != renderVideoTimer) {
						renderVideoTimer.cancel();
						renderVideoTimer = null;
					}
					if (null != renderVideoTimerTask) {
						renderVideoTimerTask.cancel();
						renderVideoTimerTask = null;
					}
					CustomLog.i(TAG, "GalnefenOpenSDK::stopRemoteVideo() "
							+ "speaker size: "
							+ mMeetingInfo.getSpeakers().size());

					ret = 0;

				}

			} else {

				CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
						+ "参数错误 accoutId不能为空，且不是自己: " + accountId);

			}

		}

		return ret;
	}

	public int openMicrophone(final GalnefenOpenSDKOperationListener listener) {

		int ret = -1;

		CustomLog.d(TAG, "GalnefenOpenSDK::openMicrophone " + "打开本地麦克风");

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);

			// With no speaker entry for this account, ret stays -1, a code the public error list
			// does not document.
			if (null == speaker) {

				CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone "
						+ "error! 当前未发言，无法打开麦克风");

			} else if (speaker
					.getMICStatus() == 1) {

				CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone "
						+ "error! 当前已是打开状态。");

				ret = -2;

			} else {

				// 判断当前是否有针对流的操作。
				if (mMeetingControlOperation == 0) {

					JSONArray jsonArray = new JSONArray();

					JSONObject audeoStreamJson = new JSONObject();

					try {

						audeoStreamJson.put("resourceId",
								String.valueOf(200));
						audeoStreamJson
								.put("mediaType",
										SpeakerInfo
												.ParseSmMediaTypeToStp(2));
						audeoStreamJson.put("extraInfo",
								Cmd.createExtraInfo(speaker.getSyncId(),
										-1, -1));
						jsonArray.put(audeoStreamJson);

						CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());
						int result = mMeetingControl
								.askPublishOrUnPublishStreams(mToken,
										1,
										jsonArray);

						if (result != 0) {

							CustomLog.w(TAG, "向 STP 发布流失败 result: " + result);

						} else {

							mMeetingControlOperation = 21;
							// The listener is stored only when the publish request was accepted;
							// on a request failure or a JSON error it is never called, and -1 is
							// returned.
							mAskForOpenMicPhoneListenerList.add(listener);

							ret = 0;

						}

					} catch (JSONException e) {

						CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());

					}

				} else {

					CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
							+ mMeetingControlOperation);

					ret = -3;

				}

			}

		}

		return ret;

	}

}
