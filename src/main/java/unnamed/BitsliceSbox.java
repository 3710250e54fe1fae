/*
 * Applies a fixed sequence of bitwise AND, OR, XOR and AND-NOT operations to numbered word fields
 * of a CipherState, as one stage behind the BlockTransform interface. The constructor binds the
 * state object once. Each transform call then reads and overwrites its words in place, so the
 * result depends on what earlier stages left in those fields, and whatever stage runs next sees
 * the new values. Only bitwise operators appear, so each bit position of every word is computed
 * independently of the others, and one call evaluates the same circuit for every bit lane at once.
 * Many words act both as circuit outputs and as scratch temporaries within a single run.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit that updates the shared state words in place.
 * The two byte arrays are not read.
 */
final class BitsliceSbox implements BlockTransform {

    /**
     * The only data this class works on: its numbered words are both the inputs and the outputs of
     * the circuit. It is held by reference, so every update lands in the same object that other
     * stages hold.
     */
    private final CipherState state;

    /**
     * Keeps the given reference without copying it. A null argument is accepted here, but the
     * first field access in transform would then throw a NullPointerException.
     */
    BitsliceSbox(CipherState cipherState) {
        state = cipherState;
    }

    /**
     * Runs the circuit once, straight through, with no branches or loops, so neither its cost nor
     * the set of words it writes depends on the data. The statement order is part of the logic.
     * Many words are read at one point and overwritten later; for example, word63 is read in the
     * first block, replaced further down, and then read again with its new value. Moving a line
     * therefore changes which value a later line sees. Calls must not overlap on the same
     * CipherState, because words serve as scratch space in the middle of a run.
     */
    @Override
    public final void transform(byte[] srCpy, byte[] bytes) {

        // These two steps make word160 equal word120 ^ word160 ^ word25 in each bit. For a bit
        // where the three are 1, 0 and 1 the result is 0. The XOR into word148 captures this value
        // before word160 is reassigned below.
        state.word160 = state.word120 ^ state.word160;
        state.word160 ^= state.word25;
        state.word148 ^= state.word160;
        // word121 becomes (word121 & word25) ^ word150. This must happen while word150 still holds
        // its incoming value, because the next statement overwrites word150 with word1 ^ word55.
        state.word121 &= state.word25;
        state.word121 ^= state.word150;
        state.word150 = state.word1 ^ state.word55;
        state.word160 = state.word150 ^ state.word39;
        // (word39 | word150) ^ word150 equals word39 & ~word150. With word39 = 0b1100 and word150
        // = 0b1010, the OR is 0b1110 and the XOR leaves 0b0100.
        state.word120 = state.word39 | state.word150;
        state.word120 ^= state.word150;
        state.word73 ^= state.word120;
        // The OR is built again because word120 was already folded into word73. It must be rebuilt
        // before the AND-NOT with word63 starts a second term in the same temporary.
        state.word120 = state.word39 | state.word150;
        state.word120 &= ~state.word63;
        state.word120 ^= state.word155;
        state.word145 ^= state.word120;
        state.word120 = state.word1 & ~state.word39;
        state.word120 ^= state.word55;
        state.word120 |= state.word63;
        state.word120 ^= state.word138;
        state.word120 |= state.word47;
        state.word120 ^= state.word73;
        // word73 can be reused once its earlier value has gone into word120. It takes ((word1 ^
        // word17) & word25) ^ word147. It is then masked as word63 & ~word73, which inverts the
        // inner term, before word121 is XORed in.
        state.word73 = state.word1 ^ state.word17;
        state.word73 &= state.word25;
        state.word73 ^= state.word147;
        state.word73 = state.word63 & ~state.word73;
        state.word73 ^= state.word121;
        // word26 absorbs the updated word99. The next two statements derive word26 & ~word42 and
        // word42 | word26 from that new word26. Those values sit untouched in word99 and word73
        // until the word4 block far below.
        state.word99 ^= state.word73;
        state.word26 ^= state.word99;
        state.word99 = state.word26 & ~state.word42;
        state.word73 = state.word42 | state.word26;
        // word147 was read above in its incoming form. From here on it holds word55 & word1 and
        // feeds the word138 and word135 chains.
        state.word147 = state.word55 & state.word1;
        state.word138 = state.word147 & state.word63;
        state.word138 ^= state.word141;
        state.word138 &= ~state.word47;
        state.word135 ^= state.word147;
        state.word70 ^= state.word135;
        state.word70 |= state.word47;
        state.word135 = state.word147 & ~state.word39;
        state.word135 ^= state.word150;
        state.word135 |= state.word63;
        state.word135 ^= state.word160;
        state.word85 ^= state.word135;
        state.word85 |= state.word31;
        state.word85 ^= state.word72;
        state.word58 ^= state.word85;
        state.word85 = state.word42 & ~state.word58;
        state.word72 = state.word26 & ~state.word58;
        state.word135 = state.word39 | state.word147;
        state.word135 ^= state.word91;
        // (word147 & ~word39) ^ word147 reduces to word147 & word39. Where word147 is 0 both parts
        // are 0. Where it is 1, the XOR leaves exactly the word39 bit.
        state.word91 = state.word147 & ~state.word39;
        state.word91 ^= state.word147;
        state.word150 = state.word91 & ~state.word63;
        state.word150 ^= state.word89;
        state.word138 ^= state.word150;
        state.word138 |= state.word31;
        state.word138 ^= state.word120;
        // word60 receives the accumulated word138 term. The block below builds many products of
        // word60 with word6, word38 and word14, reusing word138, word120, word150, word89, word141
        // and others as temporaries.
        state.word60 ^= state.word138;
        state.word138 = state.word6 & state.word60;
        state.word120 = state.word6 & ~state.word60;
        state.word120 &= state.word14;
        state.word120 ^= state.word60;
        state.word111 ^= state.word60;
        state.word150 = state.word60 & ~state.word38;
        // word89 and word150 both receive word6 & word150. word89 keeps that plain copy, while
        // word150 is extended by further XOR and mask steps, because later lines need both forms.
        state.word89 = state.word6 & state.word150;
        state.word150 = state.word6 & state.word150;
        state.word150 ^= state.word60;
        state.word161 ^= state.word150;
        state.word150 &= ~state.word14;
        state.word150 ^= state.word60;
        state.word141 = state.word38 & ~state.word60;
        state.word155 = state.word6 & state.word141;
        state.word155 ^= state.word141;
        state.word155 &= ~state.word14;
        // Together these two steps give word141 = word14 & ~(word6 & word141). The inner word141
        // is the word38 & ~word60 value set just above.
        state.word141 = state.word6 & state.word141;
        state.word141 = state.word14 & ~state.word141;
        state.word141 ^= state.word111;
        state.word111 = state.word38 | state.word60;
        state.word106 = state.word6 & ~state.word111;
        state.word138 ^= state.word111;
        state.word138 = state.word14 & ~state.word138;
        // word111 holds word38 | word60 here, so word111 & ~word60 equals word38 & ~word60. For
        // example, word38 = 0b0110 and word60 = 0b0011 give an OR of 0b0111 and a result of
        // 0b0100.
        state.word132 = state.word111 & ~state.word60;
        state.word132 = state.word6 & ~state.word132;
        state.word132 ^= state.word111;
        state.word111 = state.word38 & state.word60;
        state.word97 = state.word111 ^ state.word6;
        state.word97 = state.word14 | state.word97;
        state.word108 = state.word60 & ~state.word111;
        state.word110 = state.word6 & ~state.word108;
        state.word66 = state.word110 & state.word14;
        state.word110 = state.word14 | state.word110;
        state.word110 ^= state.word159;
        state.word108 = state.word6 & ~state.word108;
        state.word108 ^= state.word111;
        state.word97 ^= state.word108;
        // word92 becomes (word14 & (word92 ^ word111)) ^ word159. It reads word159 before word159
        // is replaced by word38 ^ word60 a few statements later.
        state.word92 ^= state.word111;
        state.word92 = state.word14 & state.word92;
        state.word92 ^= state.word159;
        state.word159 = state.word38 ^ state.word60;
        state.word136 = state.word6 & ~state.word159;
        state.word136 ^= state.word111;
        state.word138 ^= state.word136;
        state.word159 ^= state.word6;
        state.word66 ^= state.word159;
        // This chain ORs in word47, masks with ~word31 and XORs in word145 to produce the value
        // folded into word10. word147 is then free to be reused for word55 & ~word147.
        state.word157 ^= state.word91;
        state.word157 |= state.word47;
        state.word157 ^= state.word109;
        state.word157 &= ~state.word31;
        state.word157 ^= state.word145;
        state.word10 ^= state.word157;
        state.word147 = state.word55 & ~state.word147;
        state.word147 |= state.word39;
        state.word147 ^= state.word154;
        state.word154 = state.word63 & ~state.word147;
        state.word154 ^= state.word160;
        state.word64 ^= state.word154;
        state.word147 &= ~state.word63;
        state.word147 ^= state.word135;
        state.word70 ^= state.word147;
        state.word70 &= ~state.word31;
        state.word70 ^= state.word64;
        state.word8 ^= state.word70;
        // After word8 is updated, several words receive separate copies of the same product.
        // word64, word154 and word157 get word8 & word32; word70 and word145 get word8 & ~word32;
        // word147 and word135 get word64 & ~word24. Each copy is later XORed or masked with a
        // different term, so they cannot share one word.
        state.word70 = state.word8 & ~state.word32;
        state.word64 = state.word8 & state.word32;
        state.word147 = state.word64 & ~state.word24;
        state.word135 = state.word64 & ~state.word24;
        state.word154 = state.word8 & state.word32;
        // (word8 & ~word32) ^ word32 equals word8 | word32. Where word32 is 1, the AND part is 0
        // and the XOR gives 1. Elsewhere the result is word8.
        state.word160 = state.word8 & ~state.word32;
        state.word160 ^= state.word32;
        state.word157 = state.word8 & state.word32;
        state.word145 = state.word8 & ~state.word32;
        state.word109 = state.word9 & ~state.word1;
        state.word126 ^= state.word109;
        state.word126 &= ~state.word63;
        state.word126 ^= state.word121;
        state.word151 ^= state.word126;
        // word30 takes its new value, and the pending terms in word89, word132 and word155 are
        // each ORed with it and then XORed with their partner term.
        state.word30 ^= state.word151;
        state.word89 |= state.word30;
        state.word89 ^= state.word120;
        state.word132 |= state.word30;
        state.word132 ^= state.word108;
        state.word155 |= state.word30;
        state.word155 ^= state.word97;
        state.word143 ^= state.word30;
        // word108 = (word0 | word30) & ~word30, which equals word0 & ~word30. For example, word0 =
        // 0b1010 and word30 = 0b0110 give 0b1000.
        state.word97 = state.word0 | state.word30;
        state.word108 = state.word97 & ~state.word30;
        state.word120 = state.word54 & ~state.word108;
        state.word120 ^= state.word0;
        state.word151 = state.word54 & ~state.word97;
        state.word151 ^= state.word97;
        state.word126 = state.word54 & ~state.word97;
        // word121 = word0 & word30 and word81 = word0 & ~word30 are the bases for a set of word54
        // products. Several statements store identical values such as word54 & word81 into
        // different words, because each is then combined with its own term.
        state.word121 = state.word0 & state.word30;
        state.word91 = state.word54 & state.word121;
        state.word91 ^= state.word0;
        state.word159 = state.word54 & state.word121;
        state.word136 = state.word54 & state.word121;
        state.word136 ^= state.word30;
        state.word81 = state.word0 & ~state.word30;
        state.word126 ^= state.word81;
        state.word119 = state.word54 & state.word81;
        state.word77 = state.word81 ^ state.word54;
        state.word87 = state.word54 & state.word81;
        state.word87 ^= state.word30;
        state.word96 = state.word54 & state.word81;
        state.word163 = state.word54 & state.word81;
        state.word163 ^= state.word121;
        state.word81 = state.word54 & state.word81;
        state.word111 = state.word111 & ~state.word30;
        state.word111 ^= state.word106;
        state.word106 = state.word54 & state.word30;
        state.word106 ^= state.word121;
        state.word164 = state.word30 & ~state.word0;
        state.word119 ^= state.word164;
        state.word164 = state.word54 & state.word164;
        state.word138 |= state.word30;
        state.word138 ^= state.word141;
        state.word141 = state.word54 & state.word30;
        state.word141 ^= state.word0;
        state.word161 = state.word161 & ~state.word30;
        state.word161 ^= state.word92;
        state.word110 = state.word110 & ~state.word30;
        state.word110 ^= state.word66;
        // word66 is reused. It first holds word0 ^ word30, which feeds word92, word164 and word96.
        // It is then rebuilt as (word54 & ~word66) ^ word0.
        state.word66 = state.word0 ^ state.word30;
        state.word92 = state.word54 & ~state.word66;
        state.word164 ^= state.word66;
        state.word96 ^= state.word66;
        state.word66 = state.word54 & ~state.word66;
        state.word66 ^= state.word0;
        state.word150 = state.word150 & ~state.word30;
        state.word150 ^= state.word83;
        state.word67 ^= state.word109;
        state.word122 ^= state.word67;
        state.word95 ^= state.word122;
        state.word95 = state.word33 & ~state.word95;
        state.word95 ^= state.word13;
        state.word40 ^= state.word95;
        state.word95 = state.word24 & ~state.word40;
        state.word13 = state.word24 & ~state.word40;
        state.word122 = state.word40 | state.word24;
        state.word67 = state.word40 | state.word24;
        // (word17 | word1) ^ word1 equals word17 & ~word1. The result is masked by word25 and
        // XORed with word156 before entering word90.
        state.word109 = state.word17 | state.word1;
        state.word109 = state.word1 ^ state.word109;
        state.word109 &= state.word25;
        state.word109 ^= state.word156;
        state.word90 ^= state.word109;
        state.word90 = state.word33 & ~state.word90;
        state.word90 ^= state.word148;
        state.word12 ^= state.word90;
        // word104 is masked here with the incoming word2. This method overwrites word2 only much
        // further down, so this statement has to stay ahead of that update.
        state.word104 = state.word104 & ~state.word2;
        state.word104 ^= state.word139;
        state.word80 ^= state.word104;
        state.word80 = state.word56 | state.word80;
        state.word80 ^= state.word124;
        // word37 is updated once here and then gates a long series of pairs, each of the form
        // word37 & x or word37 & ~x followed by an XOR, spread through the rest of the method. All
        // of them must see this new word37.
        state.word37 ^= state.word80;
        state.word68 = state.word37 & state.word68;
        state.word68 ^= state.word18;
        state.word68 = state.word68 | state.word61;
        state.word18 = state.word37 & state.word75;
        state.word18 ^= state.word65;
        state.word18 = state.word130 | state.word18;
        state.word140 = state.word37 & state.word140;
        state.word140 ^= state.word94;
        state.word78 = state.word37 & ~state.word78;
        state.word78 ^= state.word128;
        state.word74 = state.word37 & state.word74;
        state.word74 ^= state.word76;
        state.word74 = state.word74 | state.word61;
        state.word76 = state.word37 & ~state.word118;
        state.word76 ^= state.word79;
        state.word18 ^= state.word76;
        state.word75 = state.word37 & state.word75;
        state.word75 ^= state.word144;
        state.word75 = state.word130 | state.word75;
        state.word125 = state.word37 & state.word125;
        state.word125 ^= state.word71;
        state.word125 = state.word125 & ~state.word61;
        state.word84 = state.word37 & ~state.word84;
        state.word84 ^= state.word69;
        state.word68 ^= state.word84;
        // word16 takes its new value. The block below combines it with word8, word32, word24 and
        // word0, starting with word68 = word32 & word16.
        state.word16 ^= state.word68;
        state.word68 = state.word32 & state.word16;
        state.word157 ^= state.word68;
        state.word157 = state.word24 | state.word157;
        // word32 & ~(word32 & word16) reduces to word32 & ~word16. That result is inverted again
        // under word8 and then XORed with word68.
        state.word84 = state.word32 & ~state.word68;
        state.word84 = state.word8 & ~state.word84;
        state.word84 ^= state.word68;
        state.word69 = state.word8 & state.word68;
        state.word71 = state.word8 & state.word16;
        state.word144 = state.word71 & ~state.word24;
        state.word144 ^= state.word160;
        state.word71 = state.word24 | state.word71;
        state.word76 = state.word32 & ~state.word16;
        state.word76 ^= state.word8;
        state.word135 ^= state.word76;
        state.word135 &= ~state.word0;
        state.word79 = state.word16 & ~state.word32;
        state.word128 = state.word8 & state.word79;
        state.word128 ^= state.word68;
        state.word128 = state.word24 | state.word128;
        state.word128 ^= state.word84;
        state.word154 ^= state.word79;
        state.word84 = state.word154 & ~state.word24;
        state.word84 ^= state.word70;
        state.word84 &= ~state.word0;
        state.word84 ^= state.word144;
        state.word154 = state.word24 & ~state.word154;
        state.word154 ^= state.word70;
        state.word154 = state.word0 | state.word154;
        state.word144 = state.word79 & ~state.word0;
        state.word79 = state.word79 | state.word24;
        // word68 now holds word16 | word32, so word94 = word68 & ~word32 equals word16 & ~word32.
        state.word68 = state.word16 | state.word32;
        state.word94 = state.word68 ^ state.word8;
        state.word157 ^= state.word94;
        state.word94 = state.word68 & ~state.word32;
        state.word145 ^= state.word94;
        state.word65 = state.word145 | state.word24;
        state.word65 ^= state.word64;
        state.word65 &= ~state.word0;
        state.word145 = state.word145 | state.word24;
        state.word145 ^= state.word76;
        state.word154 ^= state.word145;
        // (word8 & ~word68) ^ word68 equals word8 | word68, by the same identity used above with
        // word32.
        state.word145 = state.word8 & ~state.word68;
        state.word145 ^= state.word68;
        state.word145 = state.word24 & ~state.word145;
        state.word145 ^= state.word160;
        state.word144 ^= state.word145;
        // word145 = word16 ^ word32 is XORed into word160, word71, word147 and word69. It must be
        // computed before any of those four are finalised.
        state.word145 = state.word16 ^ state.word32;
        state.word160 = state.word8 & state.word145;
        state.word160 ^= state.word94;
        state.word79 ^= state.word160;
        state.word79 &= ~state.word0;
        state.word79 ^= state.word128;
        state.word71 ^= state.word145;
        state.word135 ^= state.word71;
        state.word147 ^= state.word145;
        state.word147 = state.word0 | state.word147;
        state.word147 ^= state.word157;
        state.word69 ^= state.word145;
        state.word69 = state.word24 & state.word69;
        state.word69 ^= state.word70;
        state.word65 ^= state.word69;
        state.word115 = state.word37 & state.word115;
        state.word115 ^= state.word131;
        state.word75 ^= state.word115;
        state.word118 = state.word37 & ~state.word118;
        state.word118 ^= state.word133;
        state.word118 = state.word118 | state.word130;
        state.word107 = state.word37 & ~state.word107;
        state.word107 ^= state.word114;
        state.word107 = state.word107 & ~state.word61;
        state.word107 ^= state.word78;
        state.word22 ^= state.word107;
        state.word111 = state.word22 & ~state.word111;
        state.word111 ^= state.word110;
        state.word29 ^= state.word111;
        state.word89 = state.word89 & state.word22;
        state.word89 ^= state.word150;
        state.word33 ^= state.word89;
        state.word132 = state.word22 & ~state.word132;
        state.word132 ^= state.word138;
        state.word51 ^= state.word132;
        state.word161 = state.word22 & ~state.word161;
        state.word161 ^= state.word155;
        state.word55 ^= state.word161;
        state.word117 = state.word37 & ~state.word117;
        state.word117 ^= state.word142;
        state.word118 ^= state.word117;
        state.word117 = state.word59 & state.word118;
        state.word117 ^= state.word75;
        // word62 takes its new value. The block below repeatedly forms x & ~word62 or word62 | x,
        // then masks with word38 and word46 before XORing into word11, word9, word27, word41 and
        // word61.
        state.word62 ^= state.word117;
        state.word117 = state.word163 & ~state.word62;
        state.word117 ^= state.word66;
        state.word117 = state.word38 & ~state.word117;
        state.word66 = state.word120 & ~state.word62;
        state.word66 ^= state.word136;
        state.word97 = state.word97 & ~state.word62;
        state.word97 ^= state.word91;
        state.word97 = state.word38 & ~state.word97;
        state.word87 = state.word87 & ~state.word62;
        state.word87 ^= state.word120;
        state.word91 = state.word62 & ~state.word119;
        state.word91 ^= state.word121;
        state.word151 = state.word151 & ~state.word62;
        state.word151 ^= state.word30;
        state.word97 ^= state.word151;
        state.word97 = state.word46 | state.word97;
        state.word151 = state.word120 & ~state.word62;
        state.word151 ^= state.word163;
        state.word151 = state.word38 & state.word151;
        state.word141 = state.word62 | state.word141;
        state.word141 ^= state.word77;
        state.word151 ^= state.word141;
        state.word97 ^= state.word151;
        state.word11 ^= state.word97;
        state.word65 = state.word65 & ~state.word62;
        state.word65 ^= state.word154;
        // word31 takes the final word65 term. The statements after it derive the word31 and word55
        // combinations that the word39 block reads later. word97 = (word31 | word55) & ~word55
        // equals word31 & ~word55, the same value word77 receives. word141 = word55 & ~(word55 &
        // word31) equals word55 & ~word31, the same value as word142.
        state.word31 ^= state.word65;
        state.word65 = state.word31 | state.word55;
        state.word97 = state.word65 & ~state.word55;
        state.word151 = state.word55 & state.word31;
        state.word141 = state.word55 & ~state.word151;
        state.word77 = state.word31 & ~state.word55;
        state.word136 = state.word31 ^ state.word55;
        state.word142 = state.word55 & ~state.word31;
        state.word96 = state.word96 & ~state.word62;
        state.word96 ^= state.word108;
        state.word108 = state.word62 | state.word164;
        state.word108 ^= state.word126;
        state.word108 = state.word38 & ~state.word108;
        state.word108 ^= state.word87;
        state.word84 = state.word62 | state.word84;
        state.word84 ^= state.word135;
        state.word84 ^= state.word130;
        state.word135 = state.word62 & ~state.word0;
        state.word135 ^= state.word163;
        state.word135 = state.word38 & state.word135;
        state.word135 ^= state.word91;
        state.word135 = state.word46 | state.word135;
        state.word135 ^= state.word108;
        state.word9 ^= state.word135;
        state.word159 = state.word159 & ~state.word62;
        state.word159 ^= state.word81;
        state.word159 = state.word38 & ~state.word159;
        state.word159 ^= state.word66;
        state.word106 = state.word62 | state.word106;
        state.word106 ^= state.word119;
        state.word117 ^= state.word106;
        state.word79 = state.word62 & ~state.word79;
        state.word79 ^= state.word154;
        state.word27 ^= state.word79;
        state.word79 = state.word0 & ~state.word62;
        state.word79 ^= state.word143;
        state.word79 = state.word38 & ~state.word79;
        state.word144 = state.word144 & ~state.word62;
        state.word144 ^= state.word147;
        // After word41 is updated, word144, word147, word154, word119 and word66 all receive
        // word33 & word41 as independent copies. word106 becomes (word33 & ~word41) ^ word41,
        // which equals word33 | word41.
        state.word41 ^= state.word144;
        state.word144 = state.word33 & state.word41;
        state.word147 = state.word33 & state.word41;
        state.word143 = state.word33 & ~state.word41;
        state.word154 = state.word33 & state.word41;
        state.word106 = state.word33 & ~state.word41;
        state.word106 ^= state.word41;
        state.word119 = state.word33 & state.word41;
        state.word66 = state.word33 & state.word41;
        state.word120 = state.word62 | state.word120;
        state.word120 ^= state.word92;
        state.word79 ^= state.word120;
        state.word79 = state.word79 & ~state.word46;
        state.word79 ^= state.word159;
        // word61 takes its new value. word79 immediately captures word61 ^ word31, which stays
        // unchanged until it is masked by ~word23 once word23 is updated.
        state.word61 ^= state.word79;
        state.word79 = state.word61 ^ state.word31;
        state.word121 = state.word62 | state.word121;
        state.word121 ^= state.word164;
        state.word121 = state.word38 & ~state.word121;
        state.word121 ^= state.word96;
        state.word121 = state.word46 | state.word121;
        state.word121 ^= state.word117;
        state.word121 ^= state.word59;
        state.word118 = state.word118 | state.word59;
        state.word118 ^= state.word75;
        // word52 is updated. word75 = word52 & ~word28, and word117 = word52 & ~word75 then
        // reduces to word52 & word28. For example, word52 = 0b1100 and word28 = 0b0101 give word75
        // = 0b1000 and word117 = 0b0100.
        state.word52 ^= state.word118;
        state.word118 = state.word28 | state.word52;
        state.word118 = state.word36 & ~state.word118;
        state.word118 ^= state.word52;
        state.word75 = state.word52 & ~state.word28;
        state.word117 = state.word52 & ~state.word75;
        state.word96 = state.word44 | state.word117;
        state.word164 = state.word36 & state.word75;
        state.word164 ^= state.word75;
        state.word152 = state.word75 ^ state.word152;
        state.word152 = state.word152 & ~state.word44;
        state.word152 ^= state.word123;
        // In this block, each term is gated by word6 and then combined with word60 through AND-NOT
        // or OR. The results are XORed together and eventually land in word3, word5, word23 and
        // word17.
        state.word152 = state.word6 & state.word152;
        state.word159 = state.word36 & state.word75;
        state.word129 ^= state.word75;
        state.word152 ^= state.word129;
        state.word152 = state.word152 & ~state.word60;
        state.word129 = state.word36 & ~state.word52;
        state.word102 ^= state.word52;
        state.word102 = state.word102 & ~state.word44;
        state.word102 ^= state.word52;
        state.word102 = state.word6 & state.word102;
        state.word102 = state.word118 ^ state.word102;
        state.word102 = state.word60 | state.word102;
        state.word118 = state.word52 & ~state.word44;
        state.word118 = state.word164 ^ state.word118;
        state.word118 = state.word6 & state.word118;
        state.word118 = state.word112 ^ state.word118;
        state.word118 = state.word60 | state.word118;
        state.word112 = state.word28 & ~state.word52;
        state.word120 = state.word36 & ~state.word112;
        state.word120 = state.word52 ^ state.word120;
        state.word120 = state.word44 | state.word120;
        state.word120 = state.word159 ^ state.word120;
        state.word120 = state.word6 & state.word120;
        state.word159 = state.word36 & ~state.word112;
        state.word159 &= ~state.word44;
        state.word92 = state.word112 & ~state.word44;
        state.word112 = state.word36 & state.word112;
        state.word112 ^= state.word28;
        state.word112 = state.word112 & state.word44;
        state.word112 = state.word6 & ~state.word112;
        state.word81 = state.word28 & state.word52;
        state.word135 = state.word36 & state.word81;
        state.word135 = state.word52 ^ state.word135;
        state.word135 = state.word135 & ~state.word44;
        state.word135 = state.word164 ^ state.word135;
        state.word135 = state.word6 & ~state.word135;
        state.word81 ^= state.word36;
        state.word81 = state.word81 & state.word44;
        state.word81 = state.word123 ^ state.word81;
        state.word81 = state.word6 & state.word81;
        state.word123 = state.word28 ^ state.word52;
        state.word164 = state.word36 & ~state.word123;
        state.word164 = state.word117 ^ state.word164;
        state.word96 = state.word164 ^ state.word96;
        state.word81 = state.word96 ^ state.word81;
        state.word96 = state.word123 ^ state.word36;
        state.word164 = state.word96 ^ state.word44;
        state.word112 = state.word164 ^ state.word112;
        state.word102 = state.word112 ^ state.word102;
        // word3 takes its new value. word106 is masked by ~word3, and word102 is reused to hold
        // word3 & word33.
        state.word3 ^= state.word102;
        state.word106 = state.word106 & ~state.word3;
        state.word102 = state.word3 & state.word33;
        state.word129 = state.word123 ^ state.word129;
        state.word159 = state.word129 ^ state.word159;
        state.word135 = state.word159 ^ state.word135;
        state.word118 = state.word135 ^ state.word118;
        // word5 is updated. word159 = (word5 | word51) & ~word51 equals word5 & ~word51,
        // duplicating word129. word164 = word51 & ~(word51 & word5) equals word51 & ~word5. These
        // are read after word43 changes.
        state.word5 ^= state.word118;
        state.word118 = state.word5 ^ state.word51;
        state.word135 = state.word5 | state.word51;
        state.word159 = state.word135 & ~state.word51;
        state.word129 = state.word5 & ~state.word51;
        state.word112 = state.word51 & state.word5;
        state.word164 = state.word51 & ~state.word112;
        state.word117 = state.word36 & state.word123;
        state.word117 = state.word75 ^ state.word117;
        state.word92 = state.word117 ^ state.word92;
        state.word117 = state.word6 & state.word92;
        state.word117 = state.word92 ^ state.word117;
        state.word117 = state.word60 | state.word117;
        state.word117 = state.word81 ^ state.word117;
        state.word23 ^= state.word117;
        state.word79 = state.word79 & ~state.word23;
        state.word117 = state.word36 & ~state.word123;
        state.word117 = state.word123 ^ state.word117;
        state.word117 = state.word44 | state.word117;
        state.word117 = state.word96 ^ state.word117;
        state.word120 = state.word117 ^ state.word120;
        state.word152 = state.word120 ^ state.word152;
        // word17 was read near the start of this method in its incoming form and is replaced only
        // here, so those earlier reads saw the value from before this call.
        state.word17 ^= state.word152;
        state.word127 = state.word37 & ~state.word127;
        state.word127 = state.word82 ^ state.word127;
        state.word125 = state.word127 ^ state.word125;
        // word4 is updated, and the block below combines it with word26, word42, word58 and
        // word12. word153 = word26 & word4, so word125 = word4 & ~word153 reduces to word4 &
        // ~word26.
        state.word4 ^= state.word125;
        state.word149 = state.word4 | state.word149;
        state.word149 = state.word153 ^ state.word149;
        state.word149 = state.word12 & ~state.word149;
        state.word153 = state.word26 & state.word4;
        state.word125 = state.word4 & ~state.word153;
        state.word127 = state.word42 | state.word125;
        state.word127 = state.word153 ^ state.word127;
        state.word82 = state.word58 | state.word127;
        state.word152 = state.word58 | state.word125;
        // word73 has held word42 | word26 since the first block and is combined with word125 only
        // now. word99 has likewise kept word26 & ~word42 until the XOR with word153 below.
        state.word73 = state.word125 ^ state.word73;
        state.word125 ^= state.word42;
        state.word120 = state.word42 | state.word153;
        state.word120 = state.word4 ^ state.word120;
        state.word99 = state.word153 ^ state.word99;
        state.word99 = state.word58 | state.word99;
        state.word99 = state.word120 ^ state.word99;
        // (word42 | word153) ^ word153 equals word42 & ~word153. That result is then ORed with
        // word58 to make the term stored in word120.
        state.word120 = state.word42 | state.word153;
        state.word120 = state.word153 ^ state.word120;
        state.word120 = state.word58 | state.word120;
        state.word117 = state.word42 | state.word153;
        state.word96 = state.word101 & state.word4;
        state.word96 = state.word158 ^ state.word96;
        state.word96 = state.word12 & ~state.word96;
        state.word123 = state.word4 & ~state.word42;
        state.word81 = state.word58 | state.word123;
        state.word81 = state.word125 ^ state.word81;
        state.word101 = state.word101 & ~state.word4;
        state.word101 = state.word137 ^ state.word101;
        state.word149 = state.word101 ^ state.word149;
        state.word158 = state.word4 | state.word158;
        state.word158 = state.word116 ^ state.word158;
        state.word116 = state.word26 & ~state.word4;
        state.word103 = state.word4 | state.word103;
        state.word103 = state.word146 ^ state.word103;
        state.word96 = state.word103 ^ state.word96;
        state.word134 = state.word134 & state.word4;
        state.word134 = state.word137 ^ state.word134;
        state.word137 = state.word26 ^ state.word4;
        state.word117 = state.word137 ^ state.word117;
        state.word117 = state.word117 & ~state.word58;
        state.word103 = state.word137 & ~state.word42;
        state.word101 = state.word42 | state.word137;
        state.word101 = state.word116 ^ state.word101;
        state.word72 = state.word101 ^ state.word72;
        state.word101 = state.word137 & ~state.word42;
        state.word101 = state.word26 ^ state.word101;
        state.word98 = state.word98 & ~state.word4;
        state.word98 = state.word146 ^ state.word98;
        state.word98 = state.word12 & state.word98;
        state.word98 = state.word158 ^ state.word98;
        state.word158 = state.word58 & ~state.word98;
        state.word158 = state.word149 ^ state.word158;
        // word63 is replaced here. Reads above this point used its incoming value, and those in
        // the word39 block below use this one.
        state.word63 = state.word158 ^ state.word63;
        state.word98 = state.word98 & ~state.word58;
        state.word98 = state.word149 ^ state.word98;
        // word53 is updated. word98, word149 and word158 start as identical copies of word53 |
        // word29. word158 then becomes (word53 | word29) ^ word29, which equals word53 & ~word29.
        state.word53 = state.word98 ^ state.word53;
        state.word98 = state.word53 | state.word29;
        state.word149 = state.word53 | state.word29;
        state.word158 = state.word53 | state.word29;
        state.word158 = state.word29 ^ state.word158;
        state.word146 = state.word29 ^ state.word53;
        state.word100 = state.word100 & ~state.word4;
        state.word100 = state.word162 ^ state.word100;
        state.word100 = state.word12 & state.word100;
        state.word100 = state.word134 ^ state.word100;
        state.word134 = state.word58 | state.word100;
        state.word134 = state.word96 ^ state.word134;
        // word35 takes its new value. word134 = word3 & ~word35, and word162 = word3 & ~word134
        // reduces to word3 & word35, the same value as word116.
        state.word35 ^= state.word134;
        state.word134 = state.word3 & ~state.word35;
        state.word162 = state.word3 & ~state.word134;
        state.word116 = state.word35 & state.word3;
        state.word125 = state.word35 & ~state.word3;
        state.word92 = state.word3 | state.word125;
        state.word75 = state.word125 & state.word11;
        state.word108 = state.word125 & state.word11;
        state.word91 = state.word35 ^ state.word3;
        state.word163 = state.word35 | state.word3;
        state.word87 = state.word11 & ~state.word163;
        state.word126 = state.word11 & ~state.word163;
        state.word161 = state.word163 & state.word11;
        state.word100 = state.word100 & state.word58;
        state.word100 = state.word96 ^ state.word100;
        // The result goes into word49. The freed word100 is then reused for fresh word4
        // combinations with word42, word26 and word58.
        state.word49 ^= state.word100;
        state.word100 = state.word4 & ~state.word42;
        state.word100 = state.word137 ^ state.word100;
        state.word120 = state.word100 ^ state.word120;
        state.word100 = state.word4 & ~state.word26;
        state.word96 = state.word100 & ~state.word42;
        state.word96 = state.word153 ^ state.word96;
        state.word155 = state.word100 & ~state.word42;
        state.word155 ^= state.word100;
        state.word117 = state.word155 ^ state.word117;
        state.word100 = state.word100 & ~state.word42;
        state.word100 = state.word137 ^ state.word100;
        state.word82 = state.word100 ^ state.word82;
        state.word100 = state.word4 & ~state.word42;
        state.word100 = state.word153 ^ state.word100;
        state.word100 = state.word100 & ~state.word58;
        // word153 is reassigned to word4 | word26. word137 = (word153 & ~word42) ^ word153 then
        // equals word153 & word42.
        state.word153 = state.word4 | state.word26;
        state.word100 = state.word153 ^ state.word100;
        state.word137 = state.word153 & ~state.word42;
        state.word137 = state.word153 ^ state.word137;
        state.word137 = state.word58 & state.word137;
        state.word137 = state.word123 ^ state.word137;
        // (word42 | word153) ^ word153 equals word42 & ~word153. It is kept in word123 and
        // combined with word58 several ways. word132 = word153 & ~word4 reduces to word26 &
        // ~word4.
        state.word123 = state.word42 | state.word153;
        state.word123 = state.word153 ^ state.word123;
        state.word155 = state.word58 | state.word123;
        state.word155 = state.word127 ^ state.word155;
        state.word152 = state.word123 ^ state.word152;
        state.word127 = state.word123 & state.word58;
        state.word132 = state.word153 & ~state.word4;
        state.word85 = state.word132 ^ state.word85;
        state.word127 = state.word132 ^ state.word127;
        state.word132 = state.word58 | state.word132;
        state.word132 = state.word123 ^ state.word132;
        state.word103 = state.word153 ^ state.word103;
        state.word103 = state.word58 | state.word103;
        state.word103 = state.word73 ^ state.word103;
        state.word93 = state.word37 & ~state.word93;
        state.word93 = state.word88 ^ state.word93;
        state.word74 = state.word93 ^ state.word74;
        // word2 is updated. word74 = (word26 & ~word2) ^ word2 equals word26 | word2. For example,
        // word26 = 0b1010 and word2 = 0b0110 give 0b1110.
        state.word2 ^= state.word74;
        state.word74 = state.word26 & ~state.word2;
        state.word74 = state.word2 ^ state.word74;
        state.word93 = state.word2 & ~state.word40;
        // word88 holds word2 ^ word40 until it is reassigned to word24 ^ word2 further down. The
        // lines in between read this first value through word69.
        state.word88 = state.word2 ^ state.word40;
        state.word73 = state.word2 & ~state.word24;
        state.word153 = state.word73 & ~state.word40;
        state.word122 = state.word73 ^ state.word122;
        state.word122 = state.word32 & ~state.word122;
        state.word73 = state.word2 & ~state.word10;
        state.word123 = state.word40 | state.word2;
        state.word138 = state.word24 & state.word2;
        state.word89 = state.word138 & ~state.word40;
        state.word153 = state.word138 ^ state.word153;
        state.word153 = state.word32 | state.word153;
        state.word123 = state.word138 ^ state.word123;
        state.word123 ^= state.word32;
        // word138 holds word24 & word2 here, so word150 = word2 & ~word138 equals word2 & ~word24.
        state.word150 = state.word2 & ~state.word138;
        state.word111 = state.word40 | state.word150;
        state.word110 = state.word111 & ~state.word32;
        state.word111 = state.word111 | state.word32;
        state.word93 = state.word150 ^ state.word93;
        state.word107 = state.word138 & ~state.word32;
        state.word78 = state.word2 & ~state.word32;
        state.word114 = state.word24 & ~state.word2;
        state.word115 = state.word114 & ~state.word40;
        state.word131 = state.word114 & ~state.word40;
        state.word131 = state.word2 ^ state.word131;
        state.word131 = state.word32 & state.word131;
        state.word131 = state.word150 ^ state.word131;
        state.word95 = state.word114 ^ state.word95;
        state.word95 = state.word95 & ~state.word32;
        state.word114 = state.word24 | state.word2;
        state.word115 = state.word114 ^ state.word115;
        state.word78 = state.word115 ^ state.word78;
        state.word115 = state.word40 | state.word114;
        state.word115 = state.word138 ^ state.word115;
        state.word115 = state.word115 | state.word32;
        state.word115 = state.word114 ^ state.word115;
        state.word114 = state.word40 | state.word114;
        state.word122 = state.word114 ^ state.word122;
        state.word107 = state.word114 ^ state.word107;
        state.word114 = state.word114 | state.word32;
        state.word138 = state.word2 & ~state.word40;
        state.word69 = state.word138 & ~state.word32;
        state.word69 = state.word88 ^ state.word69;
        state.word88 = state.word24 ^ state.word2;
        state.word70 = state.word40 | state.word88;
        state.word70 = state.word70 | state.word32;
        state.word145 = state.word40 | state.word88;
        state.word145 = state.word2 ^ state.word145;
        state.word70 = state.word145 ^ state.word70;
        state.word13 = state.word88 ^ state.word13;
        state.word114 = state.word13 ^ state.word114;
        state.word13 = state.word88 & ~state.word40;
        state.word13 = state.word32 & state.word13;
        state.word13 = state.word138 ^ state.word13;
        state.word67 = state.word88 ^ state.word67;
        state.word95 = state.word67 ^ state.word95;
        state.word89 = state.word88 ^ state.word89;
        state.word153 = state.word89 ^ state.word153;
        state.word88 ^= state.word40;
        state.word110 = state.word88 ^ state.word110;
        // This is the only place the mask is ~word37 applied to another word, rather than word37
        // applied to an inverted operand. The result then enters word130 through an AND-NOT.
        state.word113 = state.word113 & ~state.word37;
        state.word113 = state.word133 ^ state.word113;
        state.word130 = state.word113 & ~state.word130;
        state.word130 = state.word140 ^ state.word130;
        state.word140 = state.word59 & state.word130;
        state.word140 = state.word18 ^ state.word140;
        // word34 is updated. word103 and word132 consume values prepared in the word4 block, so
        // that block has to come before this update.
        state.word34 ^= state.word140;
        state.word103 = state.word34 | state.word103;
        state.word103 = state.word85 ^ state.word103;
        state.word132 = state.word132 & ~state.word34;
        state.word132 = state.word127 ^ state.word132;
        state.word132 = state.word50 & ~state.word132;
        state.word127 = state.word26 & state.word34;
        state.word85 = state.word127 & ~state.word10;
        // word140 = word34 | word2, so word133 = word140 & ~word2 equals word34 & ~word2. word88,
        // word89 and word133 each get word26 & ~word133 as a separate copy.
        state.word140 = state.word34 | state.word2;
        state.word113 = state.word140 | state.word10;
        state.word133 = state.word140 & ~state.word2;
        state.word88 = state.word26 & ~state.word133;
        state.word89 = state.word26 & ~state.word133;
        state.word133 = state.word26 & ~state.word133;
        state.word133 = state.word2 ^ state.word133;
        state.word133 = state.word133 & ~state.word10;
        state.word67 = state.word26 & ~state.word140;
        state.word67 = state.word10 | state.word67;
        state.word138 = state.word2 & state.word34;
        state.word89 = state.word138 ^ state.word89;
        state.word145 = state.word89 & ~state.word10;
        state.word157 = state.word2 & ~state.word138;
        state.word71 = state.word26 & state.word138;
        state.word71 = state.word138 ^ state.word71;
        state.word113 = state.word71 ^ state.word113;
        state.word152 = state.word152 & ~state.word34;
        state.word152 = state.word81 ^ state.word152;
        state.word152 = state.word50 & ~state.word152;
        state.word152 = state.word103 ^ state.word152;
        // word47 takes its new value. word152 is immediately reused for word47 & word65, which the
        // word39 block below reads.
        state.word47 ^= state.word152;
        state.word152 = state.word47 & state.word65;
        state.word101 = state.word101 & ~state.word34;
        state.word101 = state.word137 ^ state.word101;
        state.word101 = state.word50 & ~state.word101;
        state.word137 = state.word34 & ~state.word2;
        state.word103 = state.word26 & state.word137;
        state.word103 = state.word138 ^ state.word103;
        state.word85 = state.word103 ^ state.word85;
        state.word85 = state.word86 & state.word85;
        state.word85 = state.word113 ^ state.word85;
        state.word85 = state.word85 & ~state.word105;
        state.word103 = state.word86 & state.word103;
        state.word113 = state.word26 & state.word137;
        state.word113 = state.word140 ^ state.word113;
        state.word113 = state.word113 | state.word10;
        state.word113 = state.word74 ^ state.word113;
        state.word113 = state.word86 & ~state.word113;
        state.word96 = state.word34 | state.word96;
        state.word96 = state.word120 ^ state.word96;
        state.word101 = state.word96 ^ state.word101;
        // word21 is updated. word96 and word101 both receive word29 & ~(word5 ^ word21). word120 =
        // (word21 & ~word5) ^ word5 equals word21 | word5.
        state.word21 ^= state.word101;
        state.word101 = state.word5 ^ state.word21;
        state.word96 = state.word29 & ~state.word101;
        state.word101 = state.word29 & ~state.word101;
        state.word120 = state.word21 & ~state.word5;
        state.word120 = state.word5 ^ state.word120;
        state.word74 = state.word26 & ~state.word34;
        state.word74 = state.word138 ^ state.word74;
        state.word145 = state.word74 ^ state.word145;
        state.word145 = state.word86 & ~state.word145;
        state.word74 = state.word26 & ~state.word34;
        state.word74 = state.word2 ^ state.word74;
        state.word74 = state.word74 & ~state.word10;
        state.word74 = state.word89 ^ state.word74;
        state.word74 = state.word86 & state.word74;
        state.word89 = state.word2 & ~state.word34;
        state.word138 = state.word26 & state.word89;
        state.word138 = state.word34 ^ state.word138;
        state.word138 = state.word138 | state.word10;
        state.word140 = state.word89 ^ state.word26;
        state.word81 = state.word10 & state.word140;
        state.word81 = state.word127 ^ state.word81;
        state.word81 = state.word86 & state.word81;
        state.word127 = state.word140 & ~state.word10;
        state.word73 = state.word140 ^ state.word73;
        state.word74 = state.word73 ^ state.word74;
        state.word74 = state.word74 & ~state.word105;
        state.word89 = state.word26 & state.word89;
        state.word138 = state.word89 ^ state.word138;
        state.word138 = state.word86 & state.word138;
        state.word89 = state.word34 ^ state.word2;
        state.word73 = state.word26 & ~state.word89;
        state.word73 = state.word137 ^ state.word73;
        state.word73 = state.word10 & state.word73;
        state.word73 = state.word71 ^ state.word73;
        state.word73 = state.word86 & ~state.word73;
        state.word127 = state.word89 ^ state.word127;
        state.word81 = state.word127 ^ state.word81;
        state.word81 = state.word81 | state.word105;
        state.word127 = state.word89 ^ state.word10;
        state.word145 = state.word127 ^ state.word145;
        state.word74 = state.word145 ^ state.word74;
        // word39 takes its new value. The block below combines it with word31, word61, word47,
        // word63 and word23, and here word63 is the value set in the word4 block.
        state.word39 ^= state.word74;
        state.word74 = state.word39 | state.word31;
        state.word74 = state.word74 & ~state.word47;
        state.word145 = state.word31 & ~state.word39;
        state.word152 = state.word145 ^ state.word152;
        state.word152 = state.word63 & ~state.word152;
        state.word145 = state.word39 | state.word31;
        state.word145 = state.word65 ^ state.word145;
        state.word127 = state.word145 & state.word47;
        state.word145 = state.word145 & state.word47;
        state.word71 = state.word39 | state.word31;
        state.word71 = state.word151 ^ state.word71;
        state.word137 = state.word47 & ~state.word71;
        state.word136 = state.word39 | state.word136;
        state.word136 = state.word31 ^ state.word136;
        // (word61 & ~word39) ^ word61 equals word61 & word39. word160 and word94 then mask it with
        // ~word31 and ~word23.
        state.word128 = state.word61 & ~state.word39;
        state.word128 = state.word61 ^ state.word128;
        state.word160 = state.word128 & ~state.word31;
        state.word94 = state.word128 & ~state.word23;
        state.word68 = state.word65 & ~state.word39;
        state.word68 = state.word97 ^ state.word68;
        state.word145 ^= state.word68;
        state.word145 = state.word63 & ~state.word145;
        // (word39 | word61) ^ word61 equals word39 & ~word61. word76 and word68 then receive
        // identical copies of that value ANDed with word31.
        state.word68 = state.word39 | state.word61;
        state.word68 = state.word61 ^ state.word68;
        state.word76 = state.word68 & state.word31;
        state.word68 = state.word68 & state.word31;
        state.word64 = state.word39 | state.word141;
        state.word80 = state.word47 | state.word64;
        state.word80 = state.word71 ^ state.word80;
        state.word152 = state.word80 ^ state.word152;
        state.word127 ^= state.word64;
        state.word127 = state.word63 & ~state.word127;
        state.word141 = state.word39 | state.word141;
        state.word141 = state.word65 ^ state.word141;
        state.word137 = state.word141 ^ state.word137;
        state.word64 = state.word31 & ~state.word39;
        state.word64 = state.word142 ^ state.word64;
        state.word64 = state.word64 & ~state.word47;
        state.word64 = state.word141 ^ state.word64;
        state.word64 = state.word63 & state.word64;
        state.word80 = state.word77 & ~state.word39;
        state.word80 = state.word55 ^ state.word80;
        state.word74 = state.word80 ^ state.word74;
        state.word145 = state.word74 ^ state.word145;
        state.word74 = state.word77 & ~state.word39;
        state.word71 = state.word39 | state.word61;
        state.word71 = state.word31 & ~state.word71;
        state.word71 = state.word23 | state.word71;
        state.word124 = state.word39 | state.word65;
        state.word56 = state.word39 | state.word97;
        state.word56 = state.word151 ^ state.word56;
        state.word56 = state.word47 & ~state.word56;
        state.word56 = state.word124 ^ state.word56;
        state.word64 = state.word56 ^ state.word64;
        state.word65 = state.word65 ^ state.word39;
        state.word65 = state.word65 & state.word47;
        // (word39 | word97) ^ word97 equals word39 & ~word97. Here word97 is the word31 & ~word55
        // value from the word31 step.
        state.word56 = state.word39 | state.word97;
        state.word56 = state.word97 ^ state.word56;
        state.word65 = state.word56 ^ state.word65;
        state.word65 = state.word63 & state.word65;
        state.word124 = state.word56 & ~state.word47;
        state.word124 = state.word141 ^ state.word124;
        state.word127 = state.word124 ^ state.word127;
        state.word77 = state.word77 & ~state.word39;
        state.word77 = state.word151 ^ state.word77;
        state.word151 = state.word47 & ~state.word77;
        state.word151 = state.word136 ^ state.word151;
        state.word136 = state.word39 | state.word55;
        state.word136 = state.word47 & ~state.word136;
        state.word136 = state.word80 ^ state.word136;
        state.word65 = state.word136 ^ state.word65;
        state.word136 = state.word39 | state.word61;
        state.word80 = state.word47 & ~state.word39;
        state.word80 = state.word74 ^ state.word80;
        state.word80 = state.word63 & ~state.word80;
        state.word80 = state.word151 ^ state.word80;
        state.word151 = state.word61 ^ state.word39;
        state.word160 = state.word151 ^ state.word160;
        state.word160 = state.word23 | state.word160;
        state.word97 = state.word97 ^ state.word39;
        state.word97 = state.word97 & state.word47;
        state.word97 = state.word56 ^ state.word97;
        state.word97 = state.word63 & ~state.word97;
        state.word97 = state.word137 ^ state.word97;
        state.word137 = state.word142 ^ state.word39;
        state.word137 = state.word47 & ~state.word137;
        state.word137 = state.word77 ^ state.word137;
        state.word137 = state.word63 & state.word137;
        state.word142 = state.word142 & ~state.word39;
        state.word142 = state.word31 ^ state.word142;
        state.word142 = state.word47 & ~state.word142;
        state.word137 = state.word142 ^ state.word137;
        state.word142 = state.word61 & ~state.word39;
        state.word142 = state.word31 | state.word142;
        state.word142 = state.word151 ^ state.word142;
        state.word142 = state.word23 | state.word142;
        // word88 and word89 still hold their values from the word34 block. Their XOR is folded
        // through word67 into word113 before word89 is reused.
        state.word88 = state.word89 ^ state.word88;
        state.word67 = state.word88 ^ state.word67;
        state.word113 = state.word67 ^ state.word113;
        state.word67 = state.word10 & state.word89;
        state.word67 = state.word140 ^ state.word67;
        state.word138 = state.word67 ^ state.word138;
        state.word81 ^= state.word138;
        // word43 is updated. word135, word159, word112, word129, word164 and word118 still hold
        // word5 and word51 terms. Each is masked by ~word43 or ORed with it, then gated by
        // word121, word35 and word27.
        state.word43 ^= state.word81;
        state.word81 = state.word135 & ~state.word43;
        state.word138 = state.word135 & ~state.word43;
        state.word138 = state.word159 ^ state.word138;
        state.word67 = state.word121 & state.word138;
        state.word140 = state.word112 & ~state.word43;
        state.word140 = state.word121 & state.word140;
        state.word88 = state.word129 & ~state.word43;
        state.word88 = state.word164 ^ state.word88;
        state.word88 = state.word35 & ~state.word88;
        state.word77 = state.word43 | state.word5;
        state.word77 = state.word51 ^ state.word77;
        state.word77 = state.word121 & state.word77;
        state.word56 = state.word5 & ~state.word43;
        state.word56 = state.word51 ^ state.word56;
        state.word74 = state.word5 & ~state.word43;
        state.word74 = state.word135 ^ state.word74;
        state.word74 = state.word121 & state.word74;
        state.word124 = state.word5 & ~state.word43;
        state.word124 = state.word159 ^ state.word124;
        state.word74 = state.word124 ^ state.word74;
        state.word74 = state.word35 & ~state.word74;
        state.word124 = state.word43 | state.word112;
        state.word141 = state.word121 & ~state.word124;
        state.word104 = state.word129 ^ state.word43;
        state.word140 = state.word104 ^ state.word140;
        state.word104 = state.word135 & ~state.word43;
        state.word104 = state.word5 ^ state.word104;
        state.word104 = state.word104 | state.word121;
        state.word104 = state.word56 ^ state.word104;
        state.word139 = state.word118 ^ state.word43;
        state.word139 = state.word121 & state.word139;
        state.word139 = state.word81 ^ state.word139;
        state.word139 = state.word35 & ~state.word139;
        state.word139 = state.word104 ^ state.word139;
        state.word104 = state.word43 | state.word118;
        state.word104 = state.word121 & state.word104;
        state.word104 = state.word138 ^ state.word104;
        state.word88 = state.word104 ^ state.word88;
        state.word104 = state.word5 & ~state.word43;
        state.word104 = state.word118 ^ state.word104;
        state.word104 = state.word121 & ~state.word104;
        state.word129 = state.word129 & ~state.word43;
        state.word129 = state.word135 ^ state.word129;
        state.word135 = state.word43 | state.word5;
        state.word135 = state.word112 ^ state.word135;
        state.word135 = state.word135 | state.word121;
        state.word135 = state.word124 ^ state.word135;
        state.word135 = state.word35 & state.word135;
        state.word135 = state.word140 ^ state.word135;
        state.word135 = state.word27 & ~state.word135;
        state.word159 = state.word43 | state.word159;
        state.word159 = state.word112 ^ state.word159;
        state.word67 = state.word159 ^ state.word67;
        state.word159 = state.word164 ^ state.word43;
        state.word140 = state.word121 & state.word159;
        state.word140 = state.word56 ^ state.word140;
        state.word56 = state.word159 ^ state.word121;
        state.word74 = state.word56 ^ state.word74;
        state.word135 = state.word74 ^ state.word135;
        state.word135 ^= state.word86;
        state.word159 = state.word121 & ~state.word159;
        state.word159 = state.word129 ^ state.word159;
        state.word159 = state.word35 & state.word159;
        state.word159 = state.word164 ^ state.word159;
        state.word159 = state.word27 & ~state.word159;
        // (word5 & ~word43) ^ word5 equals word5 & word43. For example, word5 = 0b1100 and word43
        // = 0b1010 give 0b1000.
        state.word164 = state.word5 & ~state.word43;
        state.word164 = state.word5 ^ state.word164;
        state.word104 = state.word164 ^ state.word104;
        state.word104 = state.word35 & ~state.word104;
        state.word104 = state.word67 ^ state.word104;
        state.word159 = state.word104 ^ state.word159;
        state.word46 ^= state.word159;
        state.word159 = state.word43 | state.word51;
        state.word159 = state.word112 ^ state.word159;
        state.word77 = state.word159 ^ state.word77;
        state.word77 = state.word35 & ~state.word77;
        state.word77 = state.word140 ^ state.word77;
        state.word77 = state.word77 & state.word27;
        state.word77 = state.word139 ^ state.word77;
        // word6 was read throughout the earlier blocks in its incoming form and is replaced only
        // here.
        state.word6 ^= state.word77;
        state.word77 = state.word43 | state.word5;
        state.word141 = state.word77 ^ state.word141;
        state.word118 = state.word118 & ~state.word43;
        state.word118 = state.word35 & state.word118;
        state.word118 = state.word141 ^ state.word118;
        state.word118 = state.word27 & state.word118;
        state.word118 = state.word88 ^ state.word118;
        state.word20 ^= state.word118;
        // word89 still holds word34 ^ word2 from the word34 block. It becomes (word26 & word89) ^
        // word157 and then joins word103 and word113 in the value XORed into word45.
        state.word89 = state.word26 & state.word89;
        state.word89 = state.word157 ^ state.word89;
        state.word103 = state.word89 ^ state.word103;
        state.word103 = state.word105 | state.word103;
        state.word103 = state.word113 ^ state.word103;
        state.word45 ^= state.word103;
        // With the new word45, word113 becomes (word53 | word45 | word29) ^ word29, which equals
        // (word53 | word45) & ~word29. word89 becomes word53 & ~word45, and word157 becomes word45
        // & ~word53. These values stay in the state when the method returns.
        state.word103 = state.word45 | state.word29;
        state.word113 = state.word53 | state.word103;
        state.word113 = state.word29 ^ state.word113;
        state.word89 = state.word53 | state.word45;
        state.word89 = state.word45 ^ state.word89;
        state.word157 = state.word45 & ~state.word53;
    }
}
