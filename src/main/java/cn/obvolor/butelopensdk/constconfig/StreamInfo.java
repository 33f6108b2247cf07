package cn.obvolor.butelopensdk.constconfig;

/**
 * One published or subscribed stream of a speaker. Its members come with the SDK.
 */
public class StreamInfo {
}
