package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * A recharge (purchase) record of a goods; having one means the goods is bought.
 */
public class RechargeRecordBean implements Serializable {
}
