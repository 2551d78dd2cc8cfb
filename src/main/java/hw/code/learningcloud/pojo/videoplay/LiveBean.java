/*
 * Groups the stream addresses for one live session: a push address, several pull addresses in
 * different protocols, and a replay address. Each is a public string returned exactly as stored,
 * so a protocol that was never set reads as null.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class LiveBean implements Serializable{

    /**
     * 直播推流rtmp地址
     */
    public String flowUrl;
    /**
     * 直播拉流地址
     */
    public String flvUrl;
    /**
     * 直播拉流地址hls协议
     */
    public String hlsUrl;
    /**
     * 回放地址
     */
    public String recordUrl;
    /**
     * 直播拉流地址Rimp协议
     */
    public String rimpUrl;

    /**
     * No accessor checks URL syntax or chooses between protocols. Picking flvUrl, hlsUrl or
     * rimpUrl for playback is left to the caller.
     */
    public String getFlowUrl() {
        return flowUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRimpUrl() {
        return rimpUrl;
    }

    public void setFlowUrl(String flowUrl) {
        this.flowUrl = flowUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setRimpUrl(String rimpUrl) {
        this.rimpUrl = rimpUrl;
    }
}
