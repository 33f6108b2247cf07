package cn.obvolor.datacenter.medicalcenter;

import cn.obvolor.datacenter.AbstractBusinessData;

/**
 * Base of the medical-centre requests (and the CDN configuration): exec posts the request's JSON
 * to the server, exeg gets a URL, and execSync waits for the reply.
 */
public abstract class MDSAbstractBusinessData<T> extends AbstractBusinessData<T> {
}
