package com.zalnevo.bestuniversalirtvremote.freetvremote.irtvremote;

/** Code module that the other modules only declare. */
public class bitconvert {
}
