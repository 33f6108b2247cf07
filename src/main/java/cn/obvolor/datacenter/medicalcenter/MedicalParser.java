package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.hpucenter.HpuParser;

/**
 * The medical-centre server's reply envelope, "code" and "msg" beside the data: the same server
 * and the same envelope that {@link HpuParser} reads.
 */
public class MedicalParser extends HpuParser {
}
