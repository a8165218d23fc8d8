-- multiscale.db, built by the pom with: sqlite3 target/classes/multiscale.db < src/main/sql/multiscale.sql
-- setting/database/DatabaseHelper copies it from the classpath; GravidDaoImpl reads BS_Gravid.
--
-- Source: Institute of Medicine (IOM) and National Research Council, Weight Gain During Pregnancy:
-- Reexamining the Guidelines (2009). One row per 2-week gestation period (Pregnant = days / 14,
-- 0-20), Category (1 single + young mother, 2 single, 3 twins, 4 twins + young mother) and
-- pre-pregnancy BMI class (1 <18.5, 2 18.5-24.9, 3 25-29.9, 4 >=30). Caps, Mean, Lower: gain in
-- kg per week during that period (upper, mean, lower); RecordActivity adds two weeks per period.
-- Single pregnancy: 0.5-2 kg over the first trimester (weeks 0-13, periods 0-6; mean 1.25), then
-- the IOM weekly rates for the 2nd and 3rd trimesters: 0.44-0.58 (0.51), 0.35-0.50 (0.42),
-- 0.23-0.33 (0.28), 0.17-0.27 (0.22).
-- Twins: the IOM gives only provisional total gains at term, 17-25 kg (normal weight), 14-23
-- (overweight), 11-19 (obese). The same first-trimester gain is used, and the rest of the total is
-- spread evenly over weeks 14-39, so that the totals are reached at 40 weeks; the mean is the
-- middle of the range. The IOM has no twins range for underweight women (too few data): the
-- normal-weight range, the nearest published one, is used for them.
-- Young mothers: the IOM applies the adult BMI classes and ranges to adolescents, so Category 1
-- has the values of 2 and Category 4 those of 3.
CREATE TABLE BS_Gravid(ID INTEGER PRIMARY KEY, Pregnant INTEGER, Category INTEGER, BMI INTEGER,
	Caps REAL, Mean REAL, Lower REAL);
INSERT INTO BS_Gravid(Pregnant, Category, BMI, Caps, Mean, Lower)
WITH RECURSIVE p(n) AS (VALUES(0) UNION ALL SELECT n+1 FROM p WHERE n<20),
-- (twins, BMI class, upper, mean, lower): weekly rates for single, total gains for twins
g(twins, bmi, hi, mid, lo) AS (VALUES
	(0,1,0.58,0.51,0.44),(0,2,0.50,0.42,0.35),(0,3,0.33,0.28,0.23),(0,4,0.27,0.22,0.17),
	(1,1,25,21,17),(1,2,25,21,17),(1,3,23,18.5,14),(1,4,19,15,11)),
c(cat, twins) AS (VALUES(1,0),(2,0),(3,1),(4,1))
SELECT n, cat, bmi,
	round(CASE WHEN n<7 THEN 2.0/14 WHEN twins THEN (hi-2.0)/26 ELSE hi END, 4),
	round(CASE WHEN n<7 THEN 1.25/14 WHEN twins THEN (mid-1.25)/26 ELSE mid END, 4),
	round(CASE WHEN n<7 THEN 0.5/14 WHEN twins THEN (lo-0.5)/26 ELSE lo END, 4)
FROM c JOIN g USING(twins) JOIN p ORDER BY cat, bmi, n;
