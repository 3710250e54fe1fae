/*
 * The shared state of the bitsliced circuit stages (BitsliceSbox, BitslicedStepper,
 * CipherStateTransform, StateTransform): one plain field per word that a stage reads or writes.
 * Each long is a plane of 64 independent bit lanes; the stages update the fields in place.
 */
package unnamed;

/**
 * Package-private and final, with package-private fields and no methods, so the stages read and
 * write the fields directly, and a new instance starts with every field zero. No field is volatile
 * or guarded by a lock, so a write made on one thread is only sure to be seen on another after
 * outside synchronization such as a thread join.
 */
final class CipherState {

    // BitsliceSbox
    long word0, word1, word2, word3, word4, word5, word6, word8, word9, word10;
    /**
     * Bit k of every field belongs to lane k, so one AND, OR, XOR or NOT over fields acts on all
     * 64 lanes at once, and lanes stay apart unless a shift or rotate moves bits between them.
     */
    long word11, word12, word13, word14, word16, word17, word18, word20, word21, word22;
    long word23, word24, word25, word26, word27, word28, word29, word30, word31, word32;
    long word33, word34, word35, word36, word37, word38, word39, word40, word41, word42;
    long word43, word44, word45, word46, word47, word49, word50, word51, word52, word53;
    long word54, word55, word56, word58, word59, word60, word61, word62, word63, word64;
    long word65, word66, word67, word68, word69, word70, word71, word72, word73, word74;
    long word75, word76, word77, word78, word79, word80, word81, word82, word83, word84;
    long word85, word86, word87, word88, word89, word90, word91, word92, word93, word94;
    long word95, word96, word97, word98, word99, word100, word101, word102, word103, word104;
    long word105, word106, word107, word108, word109, word110, word111, word112, word113, word114;
    long word115, word116, word117, word118, word119, word120, word121, word122, word123, word124;
    long word125, word126, word127, word128, word129, word130, word131, word132, word133, word134;
    long word135, word136, word137, word138, word139, word140, word141, word142, word143, word144;
    long word145, word146, word147, word148, word149, word150, word151, word152, word153, word154;
    long word155, word156, word157, word158, word159, word160, word161, word162, word163, word164;

    // BitslicedStepper and CipherStateTransform
    long x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13;
    /**
     * Two stages share these x fields, so on one instance the value one stage leaves in an x field
     * is the value the other reads from it.
     */
    long x14, x15, x16, x17, x18, x19, x20, x21, x22, x23, x24, x25, x26, x27;
    long x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41;
    long x42, x43, x44, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54, x55;
    long x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69;
    long x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x84;
    long x85, x86, x87, x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99;
    long x100, x101, x102, x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114;
    long x115, x116, x117, x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128;
    long x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142;
    long x143, x144, x145, x146, x147, x149, x150, x151, x152, x153, x154, x155, x157, x158;
    long x159, x160, x161, x162, x163, x164;

    // StateTransform
    long A, B, C, D, E, F, H, I, J, K, L, M, N, O, P, Q, R, S, T, V;
    /**
     * Names here are case-sensitive, so A and a, or B and b, are separate fields with no link
     * between them.
     */
    long W, X, Y, Z, a, aA, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ;
    long aR, aS, aT, aU, aV, aW, aX, aY, aa, ab, ad, ae, af, ag, ai, al, am, an, ao, ap;
    long aq, ar, as, at, au, av, aw, ay, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK;
    long bL, bM, bN, bO, bQ, bR, bS, bT, bU, bV, bX, bY, bZ, ba, bb, be, bf, bg, bh, bi;
    long bj, bk, bl, bn, bo, bp, br, bs, bt, bu, bv, bw, bx, by, c, cA, cB, cC, cD, cE;
    long cF, ca, cb, cc, ce, cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv;
    long cw, cx, cy, cz, d, e, f, g, h, i, k, l, m, n, o, p, r, s, t, u;
    long v, x, y;
}
