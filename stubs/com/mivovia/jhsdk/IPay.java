// Stand-in for the host's pay interface, which STPay implements.
package com.mivovia.jhsdk;

import com.mivovia.jhsdk.bean.STJHPayParams;

public interface IPay {
    void pay(STJHPayParams params);
}
