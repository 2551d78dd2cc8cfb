/*
 * Plain carrier for an account's lock status: who it applies to, when the lock was created, how
 * long it lasts, how many wrong passwords were entered and how long remains until unlock. The
 * getters and setters only read and write the public fields, with no checks on the values.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class LockHuaKuaiBean implements Serializable {
    /**
     * 操作人
     */
    public String account;

    /**
     *创建时间：锁定时间
     */
    public String createTime;

    /**
     * 锁定时长
     */

    /*
    0，永久锁定；
                                1-60  锁定分钟
                                -1:创建时间；
                                -2：密码正确    正常账号
    */
    public int lockPeriod;

    /**
     * 1, 锁定状态
     */
    public int lockState;

    /**
     * 输错密码时间
     */
    public String lockTime;

    /**
     * 密码输错次数
     */
    public int passErrorNum;

    /**
     *解锁时长（毫秒）
     */
    public int unlockCountdown;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw code. 0 and the negative values are markers, not durations, so test for them
     * before reading the value as minutes.
     */
    public int getLockPeriod() {
        return lockPeriod;
    }

    public void setLockPeriod(int lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public int getPassErrorNum() {
        return passErrorNum;
    }

    public void setPassErrorNum(int passErrorNum) {
        this.passErrorNum = passErrorNum;
    }

    /**
     * Held as an int of milliseconds, so the largest value it can carry is 2,147,483,647 ms, about
     * 24.8 days.
     */
    public int getUnlockCountdown() {
        return unlockCountdown;
    }

    public void setUnlockCountdown(int unlockCountdown) {
        this.unlockCountdown = unlockCountdown;
    }
}
