/*
 * Holds the body of a response that Gson fills by mapping the JSON keys "ret" and "ret1" onto two
 * string lists. A key that is absent from the JSON leaves its list null.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchWordsHotResponse extends AbstractResponse {
  @SerializedName("ret")
  private List<String> ret;
  @SerializedName("ret1")
  private List<String> ret1;

  public List<String> getRet() {
    return ret;
  }

  public List<String> getRet1() {
    return ret1;
  }

  public void setRet(List<String> ret) {
    this.ret = ret;
  }

  public void setRet1(List<String> ret1) {
    this.ret1 = ret1;
  }
}
