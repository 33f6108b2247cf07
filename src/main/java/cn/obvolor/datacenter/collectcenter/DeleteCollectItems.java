package cn.obvolor.datacenter.collectcenter;

import cn.obvolor.datacenter.AbstractBusinessData;
import cn.obvolor.datacenter.Parser;
import cn.obvolor.datacenter.config.ConstConfig;

import org.json.JSONObject;

/**
 * 
 * <p>Title: DeleteCollectItems</p>
 * <p>Description: 删除收藏项</p>
 */
public abstract class DeleteCollectItems extends AbstractBusinessData<JSONObject>{

	/**
	 * 删除收藏项
	 * @param nubeNumber 用户的nube号
	 * @param id 收藏项的ID
	 * @param token 用户登录的服务令牌
	 * @return
	 */
	public int deleteCollectionItems(String nubeNumber,String id,String token){
		// Values are appended as given, without URL encoding, and the posted body is empty.
		String cont = "?service=deleteItem&nubeNumber="+nubeNumber+"&id="+id+"&token="+token;
		return exec(ConstConfig.getFavoriteItemUrl()+cont,"");
	}
	
	@Override
	protected Parser getParser() {
		// The response is read from its "status" and "message" fields.
		return new CollectionParser();
	}
	
	
	
}
